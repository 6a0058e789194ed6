package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The brand of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Brand {
    private final String value;

    public Brand(String value) {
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
        return other instanceof Brand && Intrinsics.areEqual(this.value, ((Brand) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Brand_String_(value=" + this.value + ')';
    }
}
