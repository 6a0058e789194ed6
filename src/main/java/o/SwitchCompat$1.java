/*
 * Wrapper around a non-null String. Equality and hash code are based only on that string, and
 * toString prints it with a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCompat$1 {
    private final String value;

    public SwitchCompat$1(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also fails for null, so equals(null) returns false.
        if (!(obj instanceof SwitchCompat$1)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((SwitchCompat$1) obj).value);
    }

    @Override
    public int hashCode() {
        // The constructor rejects null, so this call never meets a null value, and equal wrappers
        // give equal hash codes.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Image_Url_String_(value=" + this.value + ')';
    }
}
