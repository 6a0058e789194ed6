package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The device screen layout of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class DeviceScreenLayout {
    private final String value;

    public DeviceScreenLayout(String value) {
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
        return other instanceof DeviceScreenLayout && Intrinsics.areEqual(this.value, ((DeviceScreenLayout) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Device_Screen_Layout_String_(value=" + this.value + ')';
    }
}
