package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether people the user knows are in the contest, as an event property. Equality and hash depend only on the value.
 */
public final class HasNetworkProperty {
    private final Boolean value;

    public HasNetworkProperty(Boolean value) {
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
        return other instanceof HasNetworkProperty && Intrinsics.areEqual(this.value, ((HasNetworkProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Has_Network_Boolean_(value=" + this.value + ')';
    }
}
