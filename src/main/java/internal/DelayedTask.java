package internal;

import java.util.concurrent.FutureTask;

/** A flow step run on the main thread after a delay (ms); cancel stops it if it has not run yet. */
public class DelayedTask extends FutureTask<Void> {
    public final long delay;

    public DelayedTask(Runnable task, long delay) {
        super(task, null);
        this.delay = delay;
    }
}
