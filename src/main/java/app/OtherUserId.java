package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The other user's id in a one-to-one chat, as an event property. Equality and hash depend only on the value.
 */
public final class OtherUserId {
    private final Long value;

    public OtherUserId(Long value) {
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
        return other instanceof OtherUserId && Intrinsics.areEqual(this.value, ((OtherUserId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Other_User_Id_Long_(value=" + this.value + ')';
    }
}
