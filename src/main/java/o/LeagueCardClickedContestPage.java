package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The page the contest was shown on, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedContestPage {
    private final String value;

    public LeagueCardClickedContestPage(String value) {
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
        return other instanceof LeagueCardClickedContestPage && Intrinsics.areEqual(this.value, ((LeagueCardClickedContestPage) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Contest_Page_String_(value=" + this.value + ')';
    }
}
