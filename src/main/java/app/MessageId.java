package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat message's id, as an event property. Equality and hash depend only on the value.
 */
public final class MessageId {
    private final Long value;

    public MessageId(Long value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MessageId && Intrinsics.areEqual(this.value, ((MessageId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Message_Id_Long_(value=" + this.value + ')';
    }
}
