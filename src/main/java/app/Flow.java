package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat flow an action started from, as an event property. Equality and hash depend only on the value.
 */
public final class Flow {
    private final String value;

    public Flow(String value) {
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
        return other instanceof Flow && Intrinsics.areEqual(this.value, ((Flow) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Flow_String_(value=" + this.value + ')';
    }
}
