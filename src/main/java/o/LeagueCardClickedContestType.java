/*
 * Holds one immutable, non-null String in its own type, so it can't be mixed up with the other
 * String properties.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's type, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedContestType {
    private final String value;

    public LeagueCardClickedContestType(String value) {
        // Throws on null, so hashCode below needs no null branch.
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
        // Intrinsics.areEqual ends in String.equals here, a case-sensitive exact match of the
        // text.
        return other instanceof LeagueCardClickedContestType && Intrinsics.areEqual(this.value, ((LeagueCardClickedContestType) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Contest_Type_String_(value=" + this.value + ')';
    }
}
