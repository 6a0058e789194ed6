package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the user joins the contest again, as an event property. Equality and hash depend only on the value.
 */
public final class IsRejoinProperty {
    private final Boolean value;

    public IsRejoinProperty(Boolean value) {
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
        return other instanceof IsRejoinProperty && Intrinsics.areEqual(this.value, ((IsRejoinProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Rejoin_Boolean_(value=" + this.value + ')';
    }
}
