package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The league the groups are created for, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueId {
    private final Long value;

    public LeagueId(Long value) {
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
        return other instanceof LeagueId && Intrinsics.areEqual(this.value, ((LeagueId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_League_Id_Long_(value=" + this.value + ')';
    }
}
