package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The device of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Device {
    private final String value;

    public Device(String value) {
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
        return other instanceof Device && Intrinsics.areEqual(this.value, ((Device) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Device_String_(value=" + this.value + ')';
    }
}
