package o;

/**
 * Whether the user is an admin of the chat channel, as an analytics event property. The events
 * read the flag through InstrumentAction(). Equality and hash depend only on the flag.
 */
public final class TintContextWrapper {
    private final boolean value;

    public TintContextWrapper(boolean value) {
        this.value = value;
    }

    public final boolean InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof TintContextWrapper && this.value == ((TintContextWrapper) other).value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Is_Admin_Boolean_(value=" + this.value + ')';
    }
}
