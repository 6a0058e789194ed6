package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The all supported abis of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class AllSupportedAbis {
    private final String value;

    public AllSupportedAbis(String value) {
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
        return other instanceof AllSupportedAbis && Intrinsics.areEqual(this.value, ((AllSupportedAbis) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_All_Supported_Abis_String_(value=" + this.value + ')';
    }
}
