/*
 * Holds one immutable, non-null Boolean in its own type, so this flag can't be passed where
 * another Boolean wrapper is expected.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the contest is guaranteed-plus, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedIsGuaranteedPlus {
    private final Boolean value;

    public LeagueCardClickedIsGuaranteedPlus(Boolean value) {
        // Throws on null, so the flag is always true or false.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LeagueCardClickedIsGuaranteedPlus && Intrinsics.areEqual(this.value, ((LeagueCardClickedIsGuaranteedPlus) other).value);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so there are only two possible
        // hashes.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Guaranteed_Plus_Boolean_(value=" + this.value + ')';
    }
}
