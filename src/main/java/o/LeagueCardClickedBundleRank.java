package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's rank in its bundle, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedBundleRank {
    private final Integer value;

    public LeagueCardClickedBundleRank(Integer value) {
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
        return other instanceof LeagueCardClickedBundleRank && Intrinsics.areEqual(this.value, ((LeagueCardClickedBundleRank) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Bundle_Rank_Int_(value=" + this.value + ')';
    }
}
