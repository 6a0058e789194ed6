package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the contest is part of a bundle, as an event property. Equality and hash depend only on the value.
 */
public final class IsBundleProperty {
    private final Boolean value;

    public IsBundleProperty(Boolean value) {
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
        return other instanceof IsBundleProperty && Intrinsics.areEqual(this.value, ((IsBundleProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Bundle_Boolean_(value=" + this.value + ')';
    }
}
