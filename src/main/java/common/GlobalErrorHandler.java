package common;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The process-wide handler for Rx errors that no subscriber took.
 */
public final class GlobalErrorHandler {
    private GlobalErrorHandler() {
    }

    /** True once the Rx plugins are locked down and the handler can no longer change. */
    public static boolean isLocked() {
        return RxJavaPlugins.isLockdown();
    }

    public static void setHandler(Consumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
