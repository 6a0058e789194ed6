package o;

/**
 * Reports a fixed version code and version name as static values.
 */
public final class VersionInfo {
    public static final int getVersionCode() {
        return 24;
    }

    public static final String getVersionName() {
        return "2.0.1";
    }
}
