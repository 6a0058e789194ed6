package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The sender id of the message being replied to, as an event property. Equality and hash depend only on the value.
 */
public final class ParentMessageSenderId {
    private final Long value;

    public ParentMessageSenderId(Long value) {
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
        return other instanceof ParentMessageSenderId && Intrinsics.areEqual(this.value, ((ParentMessageSenderId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Parent_Message_Sender_Id_Long_(value=" + this.value + ')';
    }
}
