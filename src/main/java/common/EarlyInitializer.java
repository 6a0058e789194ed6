package common;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Setup every process except the main one needs before anything else runs: Rx errors that reach
 * no subscriber are logged instead of crashing the process.
 */
public final class EarlyInitializer {
    private static boolean done;

    private EarlyInitializer() {
    }

    public static synchronized void init() {
        if (done) return;
        done = true;
        if (!RxJavaPlugins.isLockdown() && RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler(ErrorLogger::logException);
        }
    }

    public static boolean isDone() {
        return done;
    }
}
