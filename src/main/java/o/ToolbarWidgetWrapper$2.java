package o;

/**
 * The number of results of a chat search, as an analytics event property (read through values()). Equality and hash depend only on the value.
 */
public final class ToolbarWidgetWrapper$2 {
    private final int value;

    public ToolbarWidgetWrapper$2(int value) {
        this.value = value;
    }

    public final int values() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ToolbarWidgetWrapper$2 && this.value == ((ToolbarWidgetWrapper$2) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Search_Result_Count_Int_(value=" + this.value + ')';
    }
}
