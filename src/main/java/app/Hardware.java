package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The hardware of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Hardware {
    private final String value;

    public Hardware(String value) {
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
        return other instanceof Hardware && Intrinsics.areEqual(this.value, ((Hardware) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Hardware_String_(value=" + this.value + ')';
    }
}
