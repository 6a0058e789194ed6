package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The screen an event came from, as an analytics event property. Equality and hash depend only on the value.
 */
public final class SourceInfo {
    private final String value;

    public SourceInfo(String value) {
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
        return other instanceof SourceInfo && Intrinsics.areEqual(this.value, ((SourceInfo) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Source_String_(value=" + this.value + ')';
    }
}
