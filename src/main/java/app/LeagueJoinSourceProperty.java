package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where the join was started from, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueJoinSourceProperty {
    private final String value;

    public LeagueJoinSourceProperty(String value) {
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
        return other instanceof LeagueJoinSourceProperty && Intrinsics.areEqual(this.value, ((LeagueJoinSourceProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_League_Join_Source_String_(value=" + this.value + ')';
    }
}
