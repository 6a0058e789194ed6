package common;

import java.io.Serializable;

/**
 * One collected value of an event property, as the events pipeline hands it to its destinations
 * (serializable, like the callback that carries it).
 */
public final class EventValue implements Serializable {
    private final Object value;

    public EventValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventValue)) {
            return false;
        }
        Object otherValue = ((EventValue) other).value;
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return "EventValue(value=" + value + ')';
    }
}
