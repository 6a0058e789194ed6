package o;

/**
 * The sender's user id of a reported chat message, as an analytics event property. The events
 * read it through $values(). Equality and hash depend only on the id.
 */
public final class TooltipCompatHandler$1 {
    private final long value;

    public TooltipCompatHandler$1(long value) {
        this.value = value;
    }

    public final long $values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TooltipCompatHandler$1 && this.value == ((TooltipCompatHandler$1) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Sender_Id_Long_(value=" + this.value + ')';
    }
}
