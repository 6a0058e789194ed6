package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * The log tag, as a property of DevLogEvent. Equality and hash depend only on the value.
 */
public final class LogTag {
    private final String value;

    public LogTag(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LogTag && Intrinsics.areEqual(this.value, ((LogTag) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Tag_String_(value=" + this.value + ')';
    }
}
