package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tour id of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class TourId {
    private final Integer value;

    public TourId(Integer value) {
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
        return other instanceof TourId && Intrinsics.areEqual(this.value, ((TourId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Tour_Id_Integer_(value=" + this.value + ')';
    }
}
