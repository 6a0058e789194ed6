package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The picked by you of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class PickedByYou {
    private final Boolean value;

    public PickedByYou(Boolean value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PickedByYou && Intrinsics.areEqual(this.value, ((PickedByYou) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Picked_By_You_Boolean_(value=" + this.value + ')';
    }
}
