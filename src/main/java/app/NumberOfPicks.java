package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The number of picks of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class NumberOfPicks {
    private final Integer value;

    public NumberOfPicks(Integer value) {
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
        return other instanceof NumberOfPicks && Intrinsics.areEqual(this.value, ((NumberOfPicks) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Number_Of_Picks_Integer_(value=" + this.value + ')';
    }
}
