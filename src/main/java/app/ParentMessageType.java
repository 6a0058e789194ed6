package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type of the message being replied to, as an event property. Equality and hash depend only on the value.
 */
public final class ParentMessageType {
    private final String value;

    public ParentMessageType(String value) {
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
        return other instanceof ParentMessageType && Intrinsics.areEqual(this.value, ((ParentMessageType) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Parent_Message_Type_String_(value=" + this.value + ')';
    }
}
