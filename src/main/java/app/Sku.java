package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The sku of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Sku {
    private final String value;

    public Sku(String value) {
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
        return other instanceof Sku && Intrinsics.areEqual(this.value, ((Sku) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Sku_String_(value=" + this.value + ')';
    }
}
