package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * How many slots of the band were filled, as an event property. Equality and hash depend only on the value.
 */
public final class SlotsFilledProperty {
    private final Integer value;

    public SlotsFilledProperty(Integer value) {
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
        return other instanceof SlotsFilledProperty && Intrinsics.areEqual(this.value, ((SlotsFilledProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_No_Of_Slots_Filled_Int_(value=" + this.value + ')';
    }
}
