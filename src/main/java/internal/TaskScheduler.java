package internal;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's delayed flow steps on the main thread. */
public final class TaskScheduler {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static void schedule(DelayedTask task) {
        main.postDelayed(task, Math.max(0, task.delay));
    }
}
