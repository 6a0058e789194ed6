package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat channel's custom type, as an event property. Equality and hash depend only on the value.
 */
public final class ChannelCustomTypeValue {
    private final String value;

    public ChannelCustomTypeValue(String value) {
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
        return other instanceof ChannelCustomTypeValue && Intrinsics.areEqual(this.value, ((ChannelCustomTypeValue) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Channel_Custom_Type_String_(value=" + this.value + ')';
    }
}
