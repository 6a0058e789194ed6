package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The label shown for the user's network in the contest, as an event property. Equality and hash depend only on the value.
 */
public final class NetworkLabelProperty {
    private final String value;

    public NetworkLabelProperty(String value) {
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
        return other instanceof NetworkLabelProperty && Intrinsics.areEqual(this.value, ((NetworkLabelProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Network_Label_String_(value=" + this.value + ')';
    }
}
