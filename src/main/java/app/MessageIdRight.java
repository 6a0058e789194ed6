/*
 * Wraps one long value with value-based equality, a hash from Long.hashCode and a text form. Its
 * label differs from MessageIdLeft's, so the two can be told apart when printed.
 */
package app;

public final class MessageIdRight {
    private final long value;

    public MessageIdRight(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageIdRight)) {
            return false;
        }
        MessageIdRight _messageidright = (MessageIdRight) other;
        return this.value == _messageidright.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Message_id_Long(value=" + this.value + ')';
    }
}
