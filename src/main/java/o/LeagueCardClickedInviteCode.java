/*
 * Holds one immutable, non-null String in its own type, kept apart from the other String wrappers
 * by the compiler.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's invite code, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedInviteCode {
    private final String value;

    public LeagueCardClickedInviteCode(String value) {
        // Throws on null; empty or blank codes are not rejected.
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
        // The type check comes first, so a LeagueCardClickedContestId with the same text is
        // unequal.
        return other instanceof LeagueCardClickedInviteCode && Intrinsics.areEqual(this.value, ((LeagueCardClickedInviteCode) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Invite_Code_String_(value=" + this.value + ')';
    }
}
