/*
 * String wrapper that allows a null value: equals compares through the null-aware Kotlin helper,
 * and hashCode returns 0 for null.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class SavedStrategy {
    private String value;

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof SavedStrategy && Intrinsics.areEqual(this.value, ((SavedStrategy)o).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Saved_Strategy_String_(value=" + this.value + ')';
    }
}
