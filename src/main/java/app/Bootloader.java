package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The bootloader of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Bootloader {
    private final String value;

    public Bootloader(String value) {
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
        return other instanceof Bootloader && Intrinsics.areEqual(this.value, ((Bootloader) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Bootloader_String_(value=" + this.value + ')';
    }
}
