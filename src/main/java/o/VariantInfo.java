package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The login flow variant the user is in, as an analytics event property. Equality and hash depend only on the value.
 */
public final class VariantInfo {
    private final String value;

    public VariantInfo(String value) {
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
        return other instanceof VariantInfo && Intrinsics.areEqual(this.value, ((VariantInfo) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Variant_String_(value=" + this.value + ')';
    }
}
