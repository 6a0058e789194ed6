package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The slot of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Slot {
    private final Integer value;

    public Slot(Integer value) {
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
        return other instanceof Slot && Intrinsics.areEqual(this.value, ((Slot) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Slot_Integer_(value=" + this.value + ')';
    }
}
