package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The id of the section the contest was shown in, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedSectionId {
    private final String value;

    public LeagueCardClickedSectionId(String value) {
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
        return other instanceof LeagueCardClickedSectionId && Intrinsics.areEqual(this.value, ((LeagueCardClickedSectionId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Section_Id_String_(value=" + this.value + ')';
    }
}
