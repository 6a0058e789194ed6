package o;

import android.util.Log;

/** Log lines of the preference stores (migration progress and failures), tagged with the store's class. */
public final class PrefsLogger {
    private static final String TAG = "Prefs";
    /** The store this logger belongs to (its class name). */
    final String owner;

    public PrefsLogger(Object owner) {
        this.owner = owner.getClass().getSimpleName();
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
