package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The sort selection of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SortSelection {
    private final String value;

    public SortSelection(String value) {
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
        return other instanceof SortSelection && Intrinsics.areEqual(this.value, ((SortSelection) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Sort_Selection_String_(value=" + this.value + ')';
    }
}
