/*
 * Immutable holder for a non-null string whose equality, hash code and string form depend only on
 * that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    private final String value;

    public ViewUtils(String str) {
        // Null is rejected here, so equals and hashCode below never see a null value.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String value() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewUtils)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((ViewUtils) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // For value abc this yields _Source_String(value=abc).
        StringBuilder sb = new StringBuilder("_Source_String(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
