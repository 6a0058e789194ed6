package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the install referrer was read, as an analytics event property. Equality and hash depend only on the value.
 */
public final class ActualTimestampValue {
    private final String value;

    public ActualTimestampValue(String value) {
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
        return other instanceof ActualTimestampValue && Intrinsics.areEqual(this.value, ((ActualTimestampValue) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Actual_Timestamp_String_(value=" + this.value + ')';
    }
}
