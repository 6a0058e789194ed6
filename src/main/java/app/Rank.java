package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The rank of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Rank {
    private final Integer value;

    public Rank(Integer value) {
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
        return other instanceof Rank && Intrinsics.areEqual(this.value, ((Rank) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Rank_Integer_(value=" + this.value + ')';
    }
}
