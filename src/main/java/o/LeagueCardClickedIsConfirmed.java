package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the contest is confirmed to run, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedIsConfirmed {
    private final Boolean value;

    public LeagueCardClickedIsConfirmed(Boolean value) {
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
        return other instanceof LeagueCardClickedIsConfirmed && Intrinsics.areEqual(this.value, ((LeagueCardClickedIsConfirmed) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Confirmed_Boolean_(value=" + this.value + ')';
    }
}
