package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The media type of a chat message (image, gif ...), as an event property. Equality and hash depend only on the value.
 */
public final class MediaTypeProperty {
    private final String value;

    public MediaTypeProperty(String value) {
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
        return other instanceof MediaTypeProperty && Intrinsics.areEqual(this.value, ((MediaTypeProperty) other).value);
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
