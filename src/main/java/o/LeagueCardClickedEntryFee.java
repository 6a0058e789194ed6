/*
 * Holds one immutable, non-null Double in its own type, so it can't be swapped with the other
 * Double wrappers.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's entry fee, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedEntryFee {
    private final Double value;

    public LeagueCardClickedEntryFee(Double value) {
        // Throws on null; a fee of 0.0 or below is accepted as is.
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
        // Double.equals works by bits: -0.0 differs from 0.0, and two NaN fees are equal.
        return other instanceof LeagueCardClickedEntryFee && Intrinsics.areEqual(this.value, ((LeagueCardClickedEntryFee) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Entry_Fee_Double_(value=" + this.value + ')';
    }
}
