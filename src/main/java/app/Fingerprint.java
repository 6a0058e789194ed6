package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The fingerprint of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Fingerprint {
    private final String value;

    public Fingerprint(String value) {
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
        return other instanceof Fingerprint && Intrinsics.areEqual(this.value, ((Fingerprint) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Fingerprint_String_(value=" + this.value + ')';
    }
}
