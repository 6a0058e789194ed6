package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The section order of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SectionOrder {
    private final Integer value;

    public SectionOrder(Integer value) {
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
        return other instanceof SectionOrder && Intrinsics.areEqual(this.value, ((SectionOrder) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Section_Order_Integer_(value=" + this.value + ')';
    }
}
