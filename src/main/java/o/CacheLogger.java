package o;

import android.util.Log;

import common.ErrorLogger;

/**
 * Log lines of the API cache, and its errors reported as non-fatal.
 */
public class CacheLogger {
    private static final String TAG = "ApiCache";

    private final Object owner;

    public CacheLogger(Object owner) {
        this.owner = owner;
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public void logError(Throwable throwable) {
        Log.w(TAG, owner.getClass().getSimpleName() + ": " + (throwable == null ? "" : throwable.getMessage()));
        ErrorLogger.logException(throwable);
    }
}
