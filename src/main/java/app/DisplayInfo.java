package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The display info of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class DisplayInfo {
    private final String value;

    public DisplayInfo(String value) {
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
        return other instanceof DisplayInfo && Intrinsics.areEqual(this.value, ((DisplayInfo) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Display_Info_String_(value=" + this.value + ')';
    }
}
