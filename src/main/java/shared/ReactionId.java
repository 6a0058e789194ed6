/*
 * Immutable string wrapper for a reaction id; null is rejected at construction, and two ids are
 * equal exactly when their strings are equal.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class ReactionId {
    private final String value;

    public ReactionId(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof ReactionId && Intrinsics.areEqual(this.value, ((ReactionId)o).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Reaction_Id_String_(value=" + this.value + ')';
    }
}
