/*
 * Wraps one non-null string as a value: two instances are equal exactly when their strings are
 * equal, and the hash is the string's own hash, so equals and hashCode agree and instances work as
 * map keys.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    private final String value;

    public StringValue(String str) {
        Intrinsics.checkNotNullParameter((Object) str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((StringValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Stack_Trace_String_(value=" + this.value + ')';
    }
}
