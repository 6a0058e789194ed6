/*
 * Wraps one non-null Long round id as a typed event property, set at construction and read through
 * getValue.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The round's id, as an event property. Equality and hash depend only on the value.
 */
public final class RoundIdProperty {
    private final Long value;

    public RoundIdProperty(Long value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Ids match by numeric value through Long.equals, not by box identity, but another class
        // holding the same number is still unequal.
        return other instanceof RoundIdProperty && Intrinsics.areEqual(this.value, ((RoundIdProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // An id of 42 prints as _Round_Id_Long_(value=42).
        return "_Round_Id_Long_(value=" + this.value + ')';
    }
}
