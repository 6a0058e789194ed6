package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The error message of a failed chat call, as an event property. Equality and hash depend only on the value.
 */
public final class ErrorMessage {
    private final String value;

    public ErrorMessage(String value) {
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
        return other instanceof ErrorMessage && Intrinsics.areEqual(this.value, ((ErrorMessage) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Error_Message_String_(value=" + this.value + ')';
    }
}
