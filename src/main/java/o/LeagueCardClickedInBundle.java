package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the contest is part of a bundle, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedInBundle {
    private final Boolean value;

    public LeagueCardClickedInBundle(Boolean value) {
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
        return other instanceof LeagueCardClickedInBundle && Intrinsics.areEqual(this.value, ((LeagueCardClickedInBundle) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_In_Bundle_Boolean_(value=" + this.value + ')';
    }
}
