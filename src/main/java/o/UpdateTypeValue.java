/*
 * Immutable wrapper around a non-null string, with equality and hashing delegated to that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTypeValue {
    private final String value;

    public UpdateTypeValue(String value) {
        // Passing null fails here, so value is never null and hashCode can call it directly.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateTypeValue)) {
            return false;
        }
        // Two wrappers are equal when their strings are equal, even if they are different objects.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((UpdateTypeValue) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        String str = this.value;
        StringBuilder sb = new StringBuilder();
        // For value "abc" this yields _Update_Type_String_(value=abc).
        sb.append("_Update_Type_String_(value=");
        sb.append(str);
        sb.append(')');
        return sb.toString();
    }
}
