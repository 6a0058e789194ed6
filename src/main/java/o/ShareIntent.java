package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the user allows SMS notifications, as an analytics event property. Equality and hash depend only on the value.
 */
public final class ShareIntent {
    private final Boolean value;

    public ShareIntent(Boolean value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShareIntent && Intrinsics.areEqual(this.value, ((ShareIntent) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Allow_Sms_Notification_Boolean_(value=" + this.value + ')';
    }
}
