/*
 * Answers device-state questions from Android system services reached through the stored Context.
 * release() clears that Context; after it, isScreenOff and isAppInForeground throw
 * NullPointerException, while isDataSaverEnabled checks for a null Context.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;

import java.util.List;

public class DeviceStateProvider implements DeviceStateChecker {

    private Context context;

    public DeviceStateProvider(Context context) {
        this.context = context;

    }


    @Override
    public boolean isScreenOff() {
        PowerManager pManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !pManager.isScreenOn();

    }

    @Override
    public boolean isAppInForeground() {
        int importance = -1;
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, which is reported as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null)
            return false;
        for (int i = 0; i < runningAppProcesses.size(); i++) {
            if (runningAppProcesses.get(i).pid == pid) {
                importance = runningAppProcesses.get(i).importance;
                break;
            }
        }
        // Lower importance means closer to the user: IMPORTANCE_FOREGROUND (100) and
        // IMPORTANCE_VISIBLE (200) pass, while service and cached levels do not.
        return importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    @Override
    public boolean isDataSaverEnabled() {
        boolean dataSaverMode = false;
        ConnectivityManager connMgr = null;

        if (context != null) {
            connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        if (!PermissionUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE"))
            return false;
        // getRestrictBackgroundStatus needs API 24 (N); on older releases, or with no
        // ConnectivityManager, data saver is reported off.
        if (connMgr == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return false;
        // Only a metered active network with status ENABLED counts; WHITELISTED, where this app is
        // exempt, gives false.
        if (connMgr.isActiveNetworkMetered() && connMgr.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
            dataSaverMode = true;
        return dataSaverMode;
    }

    @Override
    public void release() {
        this.context = null;
    }
}
