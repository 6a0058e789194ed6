/*
 * Holds one immutable, non-null Integer in its own type, apart from the other Integer wrappers.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's size (spots), as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedContestSize {
    private final Integer value;

    public LeagueCardClickedContestSize(Integer value) {
        // Throws on null; zero and negative numbers are not checked and pass through.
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
        return other instanceof LeagueCardClickedContestSize && Intrinsics.areEqual(this.value, ((LeagueCardClickedContestSize) other).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the int itself, so a value of 12 hashes to 12.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Contest_Size_Int_(value=" + this.value + ')';
    }
}
