/*
 * Checks whether READ_SMS and RECEIVE_SMS are both granted and reports the outcome through the
 * listener. Permission can be requested in two ways. One goes through the activity with the stored
 * request code; the host must then forward its onRequestPermissionsResult to this helper. The
 * other registers a fragment result launcher, which reports back directly.
 */
package common;

import android.app.Activity;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;

public final class SmsPermissionHelper {
    private final Activity activity;
    /**
     * Only results carrying this exact code are handled in onRequestPermissionsResult; any other
     * code is ignored.
     */
    private final int requestCode;
    private final SmsPermissionListener listener;

    public SmsPermissionHelper(Activity activity, int requestCode, SmsPermissionListener smsPermissionListener) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.listener = smsPermissionListener;
    }

    public interface SmsPermissionListener {
        void onDenied();

        void onGranted();
    }

    /**
     * If both permissions are already held, onGranted fires at once; otherwise the outcome arrives
     * later through onRequestPermissionsResult.
     */
    public final void checkAndRequest() {
        if (hasSmsPermissions()) {
            this.listener.onGranted();
        } else {
            requestSmsPermissions();
        }
    }

    /**
     * AndroidX requires this registration before the fragment reaches STARTED, so calling it later
     * throws; each call also registers a new launcher.
     */
    public final void requestSmsPermissionsFromFragment(Fragment androidFragment) {
        SmsPermissionHelper component = this;
        ActivityResultLauncher<String[]> launcher = androidFragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> handleLauncherResult(component, result));
        if (launcher != null) {
            launcher.launch(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"});
        }
    }

    // Reports the outcome of the permission request launched from a fragment.
    private static final void handleLauncherResult(SmsPermissionHelper component, Map<String, Boolean> result) {
        // Both entries must be exactly TRUE, so a missing key counts as a denial.
        if (Boolean.TRUE.equals(result.get("android.permission.READ_SMS")) && Boolean.TRUE.equals(result.get("android.permission.RECEIVE_SMS"))) {
            component.listener.onGranted();
        } else {
            component.listener.onDenied();
        }
    }

    public final boolean hasSmsPermissions() {
        try {
            // A value of 0 is PackageManager.PERMISSION_GRANTED; any exception, like a missing
            // grant, yields false.
            if (this.activity.checkCallingOrSelfPermission("android.permission.READ_SMS") == 0 && this.activity.checkCallingOrSelfPermission("android.permission.RECEIVE_SMS") == 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private final void requestSmsPermissions() {
        try {
            // Below API 23 nothing is requested, and the listener is never called on this path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.activity.requestPermissions(new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, this.requestCode);
            }
        } catch ( Exception e) {
            e.printStackTrace();
        }
    }

    public final void onRequestPermissionsResult(int receivedRequestCode, String[] permissions, int[] grantResults) {
        if (receivedRequestCode == this.requestCode) {
            // Empty arrays, as from an interrupted request, count as denied.
            boolean hasDenied = permissions.length == 0 || grantResults.length == 0;
            int i = 0;
            int length = permissions.length;
            while (true) {
                if (i >= length) {
                    break;
                } else if (grantResults[i] == -1) {
                    hasDenied = true;
                    break;
                } else {
                    i++;
                }
            }
            if (hasDenied) {
                this.listener.onDenied();
            } else {
                this.listener.onGranted();
            }
        }
    }
}
