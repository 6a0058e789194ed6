package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The message sender's user id, as an event property. Equality and hash depend only on the value.
 */
public final class SenderId {
    private final Long value;

    public SenderId(Long value) {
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
        return other instanceof SenderId && Intrinsics.areEqual(this.value, ((SenderId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Sender_Id_Long_(value=" + this.value + ')';
    }
}
