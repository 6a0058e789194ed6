/*
 * Immutable holder of one non-null String, compared and hashed by that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class EditType {
    private final String value;

    public EditType(String value) {
        // Null is rejected here, so hashCode can call value.hashCode without a null check.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof EditType))
            return false;
        EditType other = (EditType) obj;
        if (!Intrinsics.areEqual(this.value, other.value))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "_Type_String(value=" + this.value + ')';
    }
}
