package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The media type of a chat message (image, gif ...), as an event property. Equality and hash depend only on the value.
 */
public final class MediaType {
    private final String value;

    public MediaType(String value) {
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
        return other instanceof MediaType && Intrinsics.areEqual(this.value, ((MediaType) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Media_Type_String_(value=" + this.value + ')';
    }
}
