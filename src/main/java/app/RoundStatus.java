/*
 * Wraps one non-null round-status string as a typed event property, set at construction and read
 * through getValue.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The round's status, as an event property. Equality and hash depend only on the value.
 */
public final class RoundStatus {
    private final String value;

    public RoundStatus(String value) {
        // Rejecting null here lets hashCode call value.hashCode() without a guard.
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
        // Strings compare by content and case, so statuses that differ only in letter case are
        // unequal.
        return other instanceof RoundStatus && Intrinsics.areEqual(this.value, ((RoundStatus) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Round_Status_String_(value=" + this.value + ')';
    }
}
