package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The id of the GIF or sticker shown, as an event property. Equality and hash depend only on the value.
 */
public final class GiphyMediaIdProperty {
    private final String value;

    public GiphyMediaIdProperty(String value) {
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
        return other instanceof GiphyMediaIdProperty && Intrinsics.areEqual(this.value, ((GiphyMediaIdProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Giphy_Media_Id_String_(value=" + this.value + ')';
    }
}
