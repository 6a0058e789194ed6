/*
 * Holds one immutable, non-null String in its own type, so message text can't be passed where
 * another String property is expected.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The error message shown, as an event property. Equality and hash depend only on the value.
 */
public final class LeagueCardClickedErrorMessage {
    private final String value;

    public LeagueCardClickedErrorMessage(String value) {
        // Throws on null, so an absent message must be left out rather than wrapped.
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
        return other instanceof LeagueCardClickedErrorMessage && Intrinsics.areEqual(this.value, ((LeagueCardClickedErrorMessage) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // A message "oops" prints as _Error_Message_String_(value=oops), with no quoting.
        return "_Error_Message_String_(value=" + this.value + ')';
    }
}
