package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The qemu of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Qemu {
    private final String value;

    public Qemu(String value) {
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
        return other instanceof Qemu && Intrinsics.areEqual(this.value, ((Qemu) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Qemu_String_(value=" + this.value + ')';
    }
}
