/*
 * Wraps a non-null String category so it can be compared, hashed and printed by its text alone.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's category, as an event property. Equality and hash depend only on the value.
 */
public final class ContestCategoryProperty {
    private final String value;

    public ContestCategoryProperty(String value) {
        // Null is rejected here with an exception, which is what lets hashCode call
        // value.hashCode() with no null check.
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
        return other instanceof ContestCategoryProperty && Intrinsics.areEqual(this.value, ((ContestCategoryProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For example, the value "mega" yields _Contest_Category_String_(value=mega).
        return "_Contest_Category_String_(value=" + this.value + ')';
    }
}
