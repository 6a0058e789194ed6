// Stand-in for Instabug's DeviceStateProvider: device facts read from Android; only the members this
// app calls.
package com.instabug.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class DeviceStateProvider {
    private DeviceStateProvider() {
    }

    /** "versionName (versionCode)", or "Unknown" when the package can't be read. */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (Exception e) {
            return "Unknown";
        }
    }

    /** The device's Android API level. */
    public static int getOSVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
