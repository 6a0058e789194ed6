package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The screen the participant was removed from, as an event property. Equality and hash depend only on the value.
 */
public final class ScreenValue {
    private final String value;

    public ScreenValue(String value) {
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
        return other instanceof ScreenValue && Intrinsics.areEqual(this.value, ((ScreenValue) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Screen_String_(value=" + this.value + ')';
    }
}
