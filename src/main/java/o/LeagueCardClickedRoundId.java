/*
 * Holds one immutable, non-null Long in its own type, so it can't be mixed up with the other Long
 * ids.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The round's id, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedRoundId {
    private final Long value;

    public LeagueCardClickedRoundId(Long value) {
        // Throws on null; any long, including zero or negative, is kept.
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
        // Long.equals compares the long values, so separate boxes of the same id are equal.
        return other instanceof LeagueCardClickedRoundId && Intrinsics.areEqual(this.value, ((LeagueCardClickedRoundId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Round_Id_Long_(value=" + this.value + ')';
    }
}
