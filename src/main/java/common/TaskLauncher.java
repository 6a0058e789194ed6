package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

/**
 * Fire-and-forget tasks: launch runs the block off the main thread, launchBlock on the main
 * thread. The block's result is dropped and an error is logged.
 */
public final class TaskLauncher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskLauncher() {
    }

    public static Disposable launch(Callable<?> block) {
        return Completable.fromCallable(block)
                .subscribeOn(AppSchedulers.background())
                .subscribe(() -> { }, ErrorLogger::logException);
    }

    public static void launchBlock(Callable<?> block) {
        MAIN.post(() -> {
            try {
                block.call();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        });
    }
}
