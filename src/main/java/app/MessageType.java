package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat message's type (text, image, url ...), as an event property. Equality and hash depend only on the value.
 */
public final class MessageType {
    private final String value;

    public MessageType(String value) {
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
        return other instanceof MessageType && Intrinsics.areEqual(this.value, ((MessageType) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Message_Type_String_(value=" + this.value + ')';
    }
}
