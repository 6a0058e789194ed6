/*
 * Wraps a non-null string as a value object whose equality, hash and text all come from that
 * string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class BoardString {
    private final String value;

    public BoardString(String value) {
        // Rejecting null here lets hashCode call value.hashCode() without a null check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoardString)) {
            return false;
        }
        BoardString boardString = (BoardString) other;
        if (!Intrinsics.areEqual((Object) this.value, (Object) boardString.value)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // For example, value "abc" prints as _Board_String(value=abc).
        return "_Board_String(value=" + ((Object) this.value) + ')';
    }
}
