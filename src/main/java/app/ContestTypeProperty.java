/*
 * Wraps a non-null String contest type so it compares, hashes and prints by its text.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's type, as an event property. Equality and hash depend only on the value.
 */
public final class ContestTypeProperty {
    private final String value;

    public ContestTypeProperty(String value) {
        // Fails here on null, so the value the other methods use is never null.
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
        return other instanceof ContestTypeProperty && Intrinsics.areEqual(this.value, ((ContestTypeProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For example, the value "x" gives _Contest_Type_String_(value=x).
        return "_Contest_Type_String_(value=" + this.value + ')';
    }
}
