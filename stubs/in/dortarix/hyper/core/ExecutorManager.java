// Stand-in for the Hyper payment SDK's thread helper (billing, not served): main-thread posts and a
// background executor.
package in.dortarix.hyper.core;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorManager {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private ExecutorManager() {
    }

    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void runOnBackgroundThread(Runnable task) {
        BACKGROUND.execute(task);
    }
}
