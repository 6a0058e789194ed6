/*
 * Holds one immutable, non-null Double in its own type, so a raw amount or another Double wrapper
 * can't stand in for it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's current first prize, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedCurrentFirstPrize {
    private final Double value;

    public LeagueCardClickedCurrentFirstPrize(Double value) {
        // Throws on null; NaN and infinities are not checked.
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
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while NaN equals NaN;
        // hashCode agrees with this.
        return other instanceof LeagueCardClickedCurrentFirstPrize && Intrinsics.areEqual(this.value, ((LeagueCardClickedCurrentFirstPrize) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Current_First_Prize_Double_(value=" + this.value + ')';
    }
}
