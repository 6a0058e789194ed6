package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The guru rating of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class GuruRating {
    private final Double value;

    public GuruRating(Double value) {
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
        return other instanceof GuruRating && Intrinsics.areEqual(this.value, ((GuruRating) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Guru_Rating_Double_(value=" + this.value + ')';
    }
}
