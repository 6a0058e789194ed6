/*
 * Immutable wrapper that gives a path string its own type. Two instances are equal exactly when
 * their strings are equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PostReversalPathString {
    private final String value;

    public PostReversalPathString(String value) {
        // Null is rejected at construction, so hashCode can call value.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof PostReversalPathString) && Intrinsics.areEqual((Object) this.value, (Object) ((PostReversalPathString) other).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Post_Reversal_Path_String__(value=" + this.value + ')';
    }
}
