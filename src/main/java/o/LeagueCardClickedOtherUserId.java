/*
 * Holds one immutable, non-null Long in its own type, so it can't be swapped with the other Long
 * ids.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The other user's id, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedOtherUserId {
    private final Long value;

    public LeagueCardClickedOtherUserId(Long value) {
        // Throws on null, so hashCode can unbox without a check.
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
        return other instanceof LeagueCardClickedOtherUserId && Intrinsics.areEqual(this.value, ((LeagueCardClickedOtherUserId) other).value);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high word into the low one (value ^ value >>> 32), so 5 hashes
        // to 5.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Other_User_Id_Long_(value=" + this.value + ')';
    }
}
