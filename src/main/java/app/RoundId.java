package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The round id of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class RoundId {
    private final Integer value;

    public RoundId(Integer value) {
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
        return other instanceof RoundId && Intrinsics.areEqual(this.value, ((RoundId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Round_Id_Integer_(value=" + this.value + ')';
    }
}
