/*
 * Typed holder for a non-null path string, compared by value. equals and hashCode both delegate to
 * the wrapped string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PreReversalPath {
    private final String value;

    public PreReversalPath(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity first, then type, so a plain String with the same text is never equal to
        // this wrapper.
        return this == other || ((other instanceof PreReversalPath) && Intrinsics.areEqual((Object) this.value, (Object) ((PreReversalPath) other).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Pre_Reversal_Path_String__(value=" + this.value + ')';
    }
}
