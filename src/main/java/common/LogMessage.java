package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * The logged message, as a property of DevLogEvent. Equality and hash depend only on the value.
 */
public final class LogMessage {
    private final String value;

    public LogMessage(String value) {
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
        return other instanceof LogMessage && Intrinsics.areEqual(this.value, ((LogMessage) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Message_String_(value=" + this.value + ')';
    }
}
