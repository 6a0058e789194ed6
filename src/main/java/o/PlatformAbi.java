package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The ABI the app runs as on this device, as an analytics event property. Equality and hash depend only on the value.
 */
public final class PlatformAbi {
    private final String value;

    public PlatformAbi(String value) {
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
        return other instanceof PlatformAbi && Intrinsics.areEqual(this.value, ((PlatformAbi) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Platform_ABI_String_(value=" + this.value + ')';
    }
}
