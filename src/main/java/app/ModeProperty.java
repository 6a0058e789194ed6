/*
 * Wraps one non-null join-mode string as a typed event property, fixed at construction and read
 * back through getValue.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The join mode, as an event property. Equality and hash depend only on the value.
 */
public final class ModeProperty {
    private final String value;

    public ModeProperty(String value) {
        // Null is rejected at once here, which is what lets hashCode call value.hashCode() with no
        // null guard.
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
        // The instanceof test also turns away null and other wrapper classes holding the same
        // string.
        return other instanceof ModeProperty && Intrinsics.areEqual(this.value, ((ModeProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Mode_String_(value=" + this.value + ')';
    }
}
