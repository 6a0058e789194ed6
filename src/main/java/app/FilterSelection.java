package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The filter selection of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class FilterSelection {
    private final String value;

    public FilterSelection(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof FilterSelection && Intrinsics.areEqual(this.value, ((FilterSelection) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Filter_Selection_String_(value=" + this.value + ')';
    }
}
