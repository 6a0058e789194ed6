package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The label shown for the user's network in the contest, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedNetworkLabel {
    private final String value;

    public LeagueCardClickedNetworkLabel(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LeagueCardClickedNetworkLabel && Intrinsics.areEqual(this.value, ((LeagueCardClickedNetworkLabel) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Network_Label_String_(value=" + this.value + ')';
    }
}
