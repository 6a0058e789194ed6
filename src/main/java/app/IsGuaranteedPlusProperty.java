package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the contest is guaranteed-plus, as an event property. Equality and hash depend only on the value.
 */
public final class IsGuaranteedPlusProperty {
    private final Boolean value;

    public IsGuaranteedPlusProperty(Boolean value) {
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
        return other instanceof IsGuaranteedPlusProperty && Intrinsics.areEqual(this.value, ((IsGuaranteedPlusProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Guaranteed_Plus_Boolean_(value=" + this.value + ')';
    }
}
