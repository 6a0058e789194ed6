/*
 * Immutable wrapper for a non-null string whose equals and hashCode depend only on the wrapped
 * value. Two instances holding equal strings therefore act as the same map key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public StringValue(String str) {
        // Rejecting null here lets hashCode call value.hashCode() without a null check.
        Intrinsics.checkNotNull(str, "value");
        this.value = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        StringValue stringValue = (StringValue) obj;
        // Intrinsics.areEqual compares the strings with equals.
        if (!Intrinsics.areEqual((Object) this.value, (Object) stringValue.value)) {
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
        return "_So_Delete_Dir_String__(value=" + this.value + ')';
    }
}
