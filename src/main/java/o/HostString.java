/*
 * Wraps one non-null string so that equality, hash code and text form all come from that string
 * alone.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class HostString {
    private final String value;

    public HostString(String value) {
        // Kotlin's check throws on null, so value is never null and hashCode can call it directly.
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
        if (!(obj instanceof HostString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((HostString) obj).value)) {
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
        // For value "abc" this yields _Host_String(value=abc).
        return "_Host_String(value=" + this.value + ')';
    }
}
