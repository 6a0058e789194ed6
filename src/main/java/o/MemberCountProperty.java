package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The chat channel's member count, as an event property. Equality and hash depend only on the value.
 */
public final class MemberCountProperty {
    private final Integer value;

    public MemberCountProperty(Integer value) {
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
        return other instanceof MemberCountProperty && Intrinsics.areEqual(this.value, ((MemberCountProperty) other).value);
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
