package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The host of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Host {
    private final String value;

    public Host(String value) {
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
        return other instanceof Host && Intrinsics.areEqual(this.value, ((Host) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Host_String_(value=" + this.value + ')';
    }
}
