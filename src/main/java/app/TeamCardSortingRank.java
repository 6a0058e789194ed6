package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The team card sorting rank of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class TeamCardSortingRank {
    private final Integer value;

    public TeamCardSortingRank(Integer value) {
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
        return other instanceof TeamCardSortingRank && Intrinsics.areEqual(this.value, ((TeamCardSortingRank) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Team_Card_Sorting_Rank_Integer_(value=" + this.value + ')';
    }
}
