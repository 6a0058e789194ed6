package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The other user's id, as an event property. Equality and hash depend only on the value.
 */
public final class OtherUserIdValue {
    private final Long value;

    public OtherUserIdValue(Long value) {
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
        return other instanceof OtherUserIdValue && Intrinsics.areEqual(this.value, ((OtherUserIdValue) other).value);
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
