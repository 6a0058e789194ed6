package o;

/**
 * Mutable holder whose value may be null; the no-argument constructor leaves it null.
 */
public class ValueHolder<T> {
    private T value;

    // Default constructor
    public ValueHolder() {
    }

    // Parameterized constructor
    public ValueHolder(T value) {
        this.value = value;
    }

    // Getter method
    public T getValue() {
        return value;
    }

    // Setter method
    public void setValue(T value) {
        this.value = value;
    }
}
