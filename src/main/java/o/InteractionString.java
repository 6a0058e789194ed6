/*
 * Wraps one non-null string with value equality, so two instances holding "abc" are equal and hash
 * alike.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionString {
    private final String value;

    public InteractionString(String value) {
        // A null value is rejected here, which lets hashCode and equals read value without null
        // checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InteractionString)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((InteractionString) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // Prints, for example, _Interaction_String(value=abc).
        return "_Interaction_String(value=" + this.value + ')';
    }
}
