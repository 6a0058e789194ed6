/*
 * Holds one immutable, non-null Double in its own type, kept apart from the other Double amounts.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's prize amount, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedPrizeAmount {
    private final Double value;

    public LeagueCardClickedPrizeAmount(Double value) {
        // Throws on null; negative amounts, NaN and infinities pass unchecked.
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
        // Double.equals compares bits, so 0.0 and -0.0 differ while NaN equals NaN.
        return other instanceof LeagueCardClickedPrizeAmount && Intrinsics.areEqual(this.value, ((LeagueCardClickedPrizeAmount) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Prize_Amount_Double_(value=" + this.value + ')';
    }
}
