package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The guru team id of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class GuruTeamId {
    private final String value;

    public GuruTeamId(String value) {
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
        return other instanceof GuruTeamId && Intrinsics.areEqual(this.value, ((GuruTeamId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Guru_Team_Id_String_(value=" + this.value + ')';
    }
}
