package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat channel's member count, as an event property. Equality and hash depend only on the value.
 */
public final class ChannelMemberCountValue {
    private final Integer value;

    public ChannelMemberCountValue(Integer value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ChannelMemberCountValue && Intrinsics.areEqual(this.value, ((ChannelMemberCountValue) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Channel_Member_Count_Int_(value=" + this.value + ')';
    }
}
