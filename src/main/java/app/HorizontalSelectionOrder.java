package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The horizontal selection order of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class HorizontalSelectionOrder {
    private final Integer value;

    public HorizontalSelectionOrder(Integer value) {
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
        return other instanceof HorizontalSelectionOrder && Intrinsics.areEqual(this.value, ((HorizontalSelectionOrder) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Horizontal_Selection_Order_Integer_(value=" + this.value + ')';
    }
}
