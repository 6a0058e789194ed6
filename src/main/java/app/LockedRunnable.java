package app;

/**
 * Runs the subclass's runLocked while holding the monitor of the GuardedValue given to setLock.
 */
public abstract class LockedRunnable<T> implements Runnable {
    private GuardedValue<T> lock;

    public abstract void runLocked();

    public void setLock(GuardedValue<T> guardedValue) {
        this.lock = guardedValue;
    }

    @Override
    public void run() {
        // Calling run before setLock throws NullPointerException here.
        synchronized (this.lock) {
            runLocked();
        }
    }
}
