package common;

import android.util.Log;

import o.InstabugHelper;

/**
 * Logs errors and passes them on to the crash reporter as non-fatal.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) return;
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        InstabugHelper.reportNonFatal(throwable);
    }

    /** Reports a problem that did not crash the app, the same way as logException. */
    public static void logNonFatal(Throwable throwable) {
        logException(throwable);
    }

    /** Logs an error message that came without its exception. */
    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** Same as logException, for callers that catch Throwable. */
    public static void logThrowable(Throwable throwable) {
        logException(throwable);
    }

    public static void logMessage(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
