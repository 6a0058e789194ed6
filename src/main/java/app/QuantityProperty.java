package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * How many teams are joined, as an event property. Equality and hash depend only on the value.
 */
public final class QuantityProperty {
    private final Integer value;

    public QuantityProperty(Integer value) {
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
        return other instanceof QuantityProperty && Intrinsics.areEqual(this.value, ((QuantityProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Quantity_Int_(value=" + this.value + ')';
    }
}
