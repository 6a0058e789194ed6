/*
 * Wraps a required non-null string. Equality and hash depend only on that string, and toString
 * prints it under the label "_Screen_String".
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenProperty {
    private final String value;

    public ScreenProperty(String _value) {
        Intrinsics.checkNotNullParameter(_value, "value");
        this.value = _value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenProperty)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, ((ScreenProperty) other).value)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Screen_String(value=" + this.value + ')';
    }
}
