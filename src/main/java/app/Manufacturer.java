package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The manufacturer of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Manufacturer {
    private final String value;

    public Manufacturer(String value) {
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
        return other instanceof Manufacturer && Intrinsics.areEqual(this.value, ((Manufacturer) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Manufacturer_String_(value=" + this.value + ')';
    }
}
