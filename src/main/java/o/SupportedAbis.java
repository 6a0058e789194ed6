package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The device's supported ABIs, comma separated, as an analytics event property. Equality and hash depend only on the value.
 */
public final class SupportedAbis {
    private final String value;

    public SupportedAbis(String value) {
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
        return other instanceof SupportedAbis && Intrinsics.areEqual(this.value, ((SupportedAbis) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Supported_ABIs_String_(value=" + this.value + ')';
    }
}
