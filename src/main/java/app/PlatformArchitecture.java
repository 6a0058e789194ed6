package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The platform architecture of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class PlatformArchitecture {
    private final String value;

    public PlatformArchitecture(String value) {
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
        return other instanceof PlatformArchitecture && Intrinsics.areEqual(this.value, ((PlatformArchitecture) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Platform_Architecture_String_(value=" + this.value + ')';
    }
}
