/*
 * Immutable wrapper around a non-null string. Equality, hash and text form all come from that
 * string, so two instances holding equal strings behave as the same key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ProductString {
    private final String value;

    public ProductString(String str) {
        // Throws on null, naming the parameter "value", which is why hashCode can call
        // value.hashCode with no check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProductString)) {
                return false;
            }
            ProductString productString = (ProductString) obj;
            if (!Intrinsics.areEqual((Object) this.value, (Object) productString.value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Product_String(value=" + this.value + ')';
    }
}
