package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's entry fee, as an event property. Equality and hash depend only on the value.
 */
public final class EntryFeeProperty {
    private final Double value;

    public EntryFeeProperty(Double value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EntryFeeProperty && Intrinsics.areEqual(this.value, ((EntryFeeProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Entry_Fee_Double_(value=" + this.value + ')';
    }
}
