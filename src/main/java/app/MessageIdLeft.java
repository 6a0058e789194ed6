/*
 * Wraps one long value with value-based equality, a hash from Long.hashCode and a text form. The
 * text form's label does not match the class name.
 */
package app;

public final class MessageIdLeft {
    private final long value;

    public MessageIdLeft(long value) {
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
        if (!(other instanceof MessageIdLeft)) {
            return false;
        }
        MessageIdLeft _messageidleft = (MessageIdLeft) other;
        return this.value == _messageidleft.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        // The printed label differs from MessageIdRight's only in letter case.
        return "_Message_Id_Long_(value=" + this.value + ')';
    }
}
