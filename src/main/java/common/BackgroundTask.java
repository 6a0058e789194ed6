package common;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * One action run once on a chosen scheduler. An error is logged, never rethrown.
 */
public final class BackgroundTask {
    private final Action action;
    private Scheduler scheduler;

    private BackgroundTask(Action action) {
        this.action = action;
    }

    public static BackgroundTask fromAction(Action action) {
        return new BackgroundTask(action);
    }

    public BackgroundTask runOn(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    /** Without runOn the action runs on the calling thread. */
    public Disposable start() {
        Completable task = Completable.fromAction(action);
        if (scheduler != null) task = task.subscribeOn(scheduler);
        return task.subscribe(() -> { }, error -> ErrorLogger.logException(error));
    }
}
