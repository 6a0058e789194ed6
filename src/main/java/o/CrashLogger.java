package o;

import common.ErrorLogger;

/**
 * Sends a non-fatal error to the log and the crash reporter.
 */
public final class CrashLogger {
    private CrashLogger() {
    }

    public static void logNonFatal(Throwable throwable) {
        ErrorLogger.logException(throwable);
    }
}
