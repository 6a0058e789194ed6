/*
 * Wraps a non-null Integer contest size, which is compared, hashed and printed by that number.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's size (spots), as an event property. Equality and hash depend only on the value.
 */
public final class ContestSizeProperty {
    private final Integer value;

    public ContestSizeProperty(Integer value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares the boxed values with equals, not ==, so two separately boxed values of 1000
        // still match.
        return other instanceof ContestSizeProperty && Intrinsics.areEqual(this.value, ((ContestSizeProperty) other).value);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the number itself, so a size of 50 hashes to 50.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Contest_Size_Int_(value=" + this.value + ')';
    }
}
