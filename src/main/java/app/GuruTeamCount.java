package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The guru team count of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class GuruTeamCount {
    private final Integer value;

    public GuruTeamCount(Integer value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof GuruTeamCount && Intrinsics.areEqual(this.value, ((GuruTeamCount) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Guru_Team_Count_Integer_(value=" + this.value + ')';
    }
}
