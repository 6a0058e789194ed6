package o;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.dream11.dream11.DreamApplication;

/** Whether the app holds a permission; false while no application context is known. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasPermission(String permission) {
        Context context = DreamApplication.getContextObject();
        if (context == null) {
            return false;
        }
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
