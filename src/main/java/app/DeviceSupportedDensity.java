package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The device supported density of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class DeviceSupportedDensity {
    private final String value;

    public DeviceSupportedDensity(String value) {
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
        return other instanceof DeviceSupportedDensity && Intrinsics.areEqual(this.value, ((DeviceSupportedDensity) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Device_Supported_Density_String_(value=" + this.value + ')';
    }
}
