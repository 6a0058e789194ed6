package app;

/** A value guarded by its own monitor; LockedRunnable synchronizes on it. */
public class GuardedValue<T> {
    private T value;

    public GuardedValue(T value) {
        this.value = value;
    }

    public synchronized T get() {
        return value;
    }

    public synchronized void set(T value) {
        this.value = value;
    }
}
