package o;

/**
 * The installed app's identity sent to the payments screens: version, selected site and the
 * signing certificate's SHA-1.
 */
public class AppInfo {
    private final String versionName;
    private final String siteId;
    private final String appSHA1;

    public AppInfo(String versionName, String siteId, String appSHA1) {
        this.versionName = versionName;
        this.siteId = siteId;
        this.appSHA1 = appSHA1;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getAppSHA1() {
        return appSHA1;
    }
}
