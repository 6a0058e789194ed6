/*
 * Builds a fresh AppInfo on each call from the running application: the installed version name
 * from the package manager, the selected site id from the preference store (defaulting to "1"),
 * and the signing certificate's SHA-1 from SignatureHelper.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.dream11.dream11.DreamApplication;

/**
 * Reads the running app's AppInfo.
 */
public final class AppInfoHolder {
    private static final AppInfoHolder INSTANCE = new AppInfoHolder();

    private AppInfoHolder() {
    }

    public static AppInfoHolder getInstance() {
        return INSTANCE;
    }

    public AppInfo getAppInfo() {
        Context context = DreamApplication.getInstance();
        // Stays empty when the package lookup throws, so the app still reports a site id and
        // SHA-1.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed under its own name: no version to report
        }
        String siteId = new PreferenceStoreProvider(context).getPreferences().getString(PreferenceKeys.siteIdKey, "1");
        return new AppInfo(versionName, siteId, SignatureHelper.getSignatureSha1(context));
    }
}
