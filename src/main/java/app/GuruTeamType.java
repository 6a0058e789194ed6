package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The guru team type of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class GuruTeamType {
    private final String value;

    public GuruTeamType(String value) {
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
        return other instanceof GuruTeamType && Intrinsics.areEqual(this.value, ((GuruTeamType) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Guru_Team_Type_String_(value=" + this.value + ')';
    }
}
