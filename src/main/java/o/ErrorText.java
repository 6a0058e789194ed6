package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The error text shown for a failed OTP step, as an analytics event property. Equality and hash depend only on the value.
 */
public final class ErrorText {
    private final String value;

    public ErrorText(String value) {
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
        return other instanceof ErrorText && Intrinsics.areEqual(this.value, ((ErrorText) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Error_Text_String_(value=" + this.value + ')';
    }
}
