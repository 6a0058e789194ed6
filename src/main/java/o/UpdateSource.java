package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The screen the update button was tapped on, as an event property. Equality and hash depend only on the value.
 */
public final class UpdateSource {
    private final String value;

    public UpdateSource(String value) {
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
        return other instanceof UpdateSource && Intrinsics.areEqual(this.value, ((UpdateSource) other).value);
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
