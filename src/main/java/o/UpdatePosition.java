package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where the update button sits on the screen, as an event property. Equality and hash depend only on the value.
 */
public final class UpdatePosition {
    private final String value;

    public UpdatePosition(String value) {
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
        return other instanceof UpdatePosition && Intrinsics.areEqual(this.value, ((UpdatePosition) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Position_String_(value=" + this.value + ')';
    }
}
