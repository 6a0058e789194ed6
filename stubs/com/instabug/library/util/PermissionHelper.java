// Stand-in for Instabug's PermissionHelper: asks Android whether this app holds a permission.
package com.instabug.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null
            && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
