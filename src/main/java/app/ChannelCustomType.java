package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat channel's custom type (group, one-to-one ...), as an event property. Equality and hash depend only on the value.
 */
public final class ChannelCustomType {
    private final String value;

    public ChannelCustomType(String value) {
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
        return other instanceof ChannelCustomType && Intrinsics.areEqual(this.value, ((ChannelCustomType) other).value);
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
