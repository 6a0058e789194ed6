package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The guru sorting rank of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class GuruSortingRank {
    private final Integer value;

    public GuruSortingRank(Integer value) {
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
        return other instanceof GuruSortingRank && Intrinsics.areEqual(this.value, ((GuruSortingRank) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Guru_Sorting_Rank_Integer_(value=" + this.value + ')';
    }
}
