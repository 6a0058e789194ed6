/*
 * Immutable wrapper around a non-null string, with value-based equality and hashing and a toString
 * that uses a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    private final String value;

    public StringValue(String str) {
        // Null is rejected here, which is why hashCode can call value.hashCode() without a check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringValue)) {
            return false;
        }
        // areEqual is a null-tolerant equals; here both values are non-null, so this amounts to
        // String.equals.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((StringValue) other).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("_Bootloader_String(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
