/*
 * Holds one immutable, non-null Long in its own type, so the compiler keeps it apart from the
 * other Long ids.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tour's id, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedTourId {
    private final Long value;

    public LeagueCardClickedTourId(Long value) {
        // Throws on null, so equals and hashCode use the value directly.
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
        return other instanceof LeagueCardClickedTourId && Intrinsics.areEqual(this.value, ((LeagueCardClickedTourId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // A value of 7 prints as _Tour_Id_Long_(value=7).
        return "_Tour_Id_Long_(value=" + this.value + ')';
    }
}
