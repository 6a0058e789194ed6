package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The selection index of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SelectionIndex {
    private final Integer value;

    public SelectionIndex(Integer value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SelectionIndex && Intrinsics.areEqual(this.value, ((SelectionIndex) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Selection_Index_Integer_(value=" + this.value + ')';
    }
}
