/*
 * Wraps a non-null tour id Long so it can travel as an event property, comparing and hashing by
 * the Long alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tour's id, as an event property. Equality and hash depend only on the value.
 */
public final class TourIdProperty {
    private final Long value;

    public TourIdProperty(Long value) {
        // A null id is rejected here with an exception.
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
        // Two instances holding 42L are equal and share 42L's hash. An object of another type
        // never equals this one.
        return other instanceof TourIdProperty && Intrinsics.areEqual(this.value, ((TourIdProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Tour_Id_Long_(value=" + this.value + ')';
    }
}
