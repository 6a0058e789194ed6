package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * How many groups the user has, as an event property. Equality and hash depend only on the value.
 */
public final class NoOfGroups {
    private final Integer value;

    public NoOfGroups(Integer value) {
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
        return other instanceof NoOfGroups && Intrinsics.areEqual(this.value, ((NoOfGroups) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_No_Of_Groups_Int_(value=" + this.value + ')';
    }
}
