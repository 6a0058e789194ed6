package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat channel's URL, as an event property. Equality and hash depend only on the value.
 */
public final class ChannelUrl {
    private final String value;

    public ChannelUrl(String value) {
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
        return other instanceof ChannelUrl && Intrinsics.areEqual(this.value, ((ChannelUrl) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Channel_Url_String_(value=" + this.value + ')';
    }
}
