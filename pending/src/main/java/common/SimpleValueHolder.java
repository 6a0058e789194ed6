package common;

/**
 * Holds a single value.
 *
 * @param <T> the type of the held value
 */
public class SimpleValueHolder<T> implements ValueHolder<T> {
    protected final T value;

    /**
     * Creates a holder for the given value.
     *
     * @param value the value to hold
     */
    public SimpleValueHolder(T value) {
        // The stored value goes through ValueChecks.check first; a value it rejects never gets
        // stored.
        this.value = ValueChecks.check(value);
    }

    @Override
    public Class<T> getValueClass() {
        // This is the runtime class of the held value, so a subclass instance yields the subclass
        // type, not T's declared bound.
        Class<T> cls = (Class<T>) value.getClass();
        return cls;
    }

    @Override
    public final T getValue() {
        return value;
    }

    @Override
    public void onReset() {
    }

    @Override
    public final int getCount() {
        // A simple holder always reports exactly one value.
        return 1;
    }
}
