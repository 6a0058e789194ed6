package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The error code (e.g. the HTTP status) of a failed chat call, as an event property. Equality and hash depend only on the value.
 */
public final class ErrorCode {
    private final String value;

    public ErrorCode(String value) {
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
        return other instanceof ErrorCode && Intrinsics.areEqual(this.value, ((ErrorCode) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Error_Code_String_(value=" + this.value + ')';
    }
}
