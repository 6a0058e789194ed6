package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The product of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Product {
    private final String value;

    public Product(String value) {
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
        return other instanceof Product && Intrinsics.areEqual(this.value, ((Product) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Product_String_(value=" + this.value + ')';
    }
}
