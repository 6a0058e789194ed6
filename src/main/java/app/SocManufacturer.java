package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The soc manufacturer of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SocManufacturer {
    private final String value;

    public SocManufacturer(String value) {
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
        return other instanceof SocManufacturer && Intrinsics.areEqual(this.value, ((SocManufacturer) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Soc_Manufacturer_String_(value=" + this.value + ')';
    }
}
