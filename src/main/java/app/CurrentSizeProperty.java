package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * How many spots of the contest are filled, as an event property. Equality and hash depend only on the value.
 */
public final class CurrentSizeProperty {
    private final Integer value;

    public CurrentSizeProperty(Integer value) {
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
        return other instanceof CurrentSizeProperty && Intrinsics.areEqual(this.value, ((CurrentSizeProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Current_Size_Int_(value=" + this.value + ')';
    }
}
