/*
 * Wraps one non-null string as its own type, with equality and hashing delegated to that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SocModelString {
    private final String value;

    public SocModelString(String value) {
        // A null throws here, so hashCode never meets a null value.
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
        if (!(other instanceof SocModelString)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.value, (Object) ((SocModelString) other).value)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For example, a value of abc prints as _Soc_Model_String_(value=abc).
        return "_Soc_Model_String_(value=" + this.value + ')';
    }
}
