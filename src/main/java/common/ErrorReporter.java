package common;

import android.util.Log;

/**
 * Reports caught errors of one owner (its class name tags the log line) as non-fatal.
 */
public final class ErrorReporter {
    public static final Companion Companion = new Companion();

    private final String tag;

    public ErrorReporter(Object owner) {
        this.tag = owner == null ? "ErrorReporter" : owner.getClass().getSimpleName();
    }

    public void report(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Log.w(tag, String.valueOf(throwable.getMessage()));
        ErrorLogger.logException(throwable);
    }

    /** Reporting without an owner. */
    public static final class Companion {
        private Companion() {
        }

        public void logException(Throwable throwable) {
            ErrorLogger.logException(throwable);
        }
    }
}
