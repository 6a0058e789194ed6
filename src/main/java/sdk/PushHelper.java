/*
 * Keeps the notification-permission flags of the in-app flows SDK in a private preferences file,
 * which PushTracker also uses under other keys. It also holds one process-wide ClickTracker that
 * forwards push clicks and permission results to an app listener. The flags are written with apply
 * and read with a false default, so a flag never stored reads false.
 */
package sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Notification state of the in-app flows SDK: whether the POST_NOTIFICATIONS permission was asked
 * and granted (kept in preferences), and the tracker told about push clicks and permission results.
 */
public final class PushHelper {
    private static final String PREFS = "plotline_push";
    private static final String KEY_REQUESTED = "permission_requested";
    private static final String KEY_GRANTED = "permission_granted";
    /**
     * Created once when the class loads; getTracker returns this instance each time, so a listener
     * set through it stays for later clicks.
     */
    private static final ClickTracker TRACKER = new ClickTracker();

    private PushHelper() {
    }

    /** Receives push clicks and permission results; the app may set a listener. */
    public static final class ClickTracker {
        public interface Listener {
            void onPushClicked(Bundle data);

            void onPermissionResult();
        }

        /**
         * Volatile so a listener or click set on one thread is seen on another; lastClick is
         * stored even with no listener, so getLastClick can still return it.
         */
        private volatile Listener listener;
        private volatile Bundle lastClick;

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        public Bundle getLastClick() {
            return lastClick;
        }

        public void handleClick(Bundle data) {
            lastClick = data;
            // Read once into a local so the null check and the call use the same listener even if
            // setListener runs in between.
            Listener current = listener;
            if (current != null) {
                current.onPushClicked(data);
            }
        }

        public void onPermissionResult() {
            Listener current = listener;
            if (current != null) {
                current.onPermissionResult();
            }
        }
    }

    public static ClickTracker getTracker() {
        return TRACKER;
    }

    private static SharedPreferences prefs(Context context) {
        // Going through the application context opens the same file whatever context is passed.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setPermissionRequested(Context context) {
        prefs(context).edit().putBoolean(KEY_REQUESTED, true).apply();
    }

    public static void setPermissionGranted(Context context) {
        setPermissionResult(context, true);
    }

    public static void setPermissionResult(Context context, boolean granted) {
        prefs(context).edit().putBoolean(KEY_GRANTED, granted).apply();
    }

    public static boolean isPermissionRequested(Context context) {
        return prefs(context).getBoolean(KEY_REQUESTED, false);
    }

    public static boolean isPermissionGranted(Context context) {
        return prefs(context).getBoolean(KEY_GRANTED, false);
    }
}
