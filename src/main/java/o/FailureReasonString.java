/*
 * Keeps one String as an immutable value object, comparing, hashing and printing by that string
 * only.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FailureReasonString {

    private final String value;

    public FailureReasonString(String value) {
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
        if (!(other instanceof FailureReasonString)) {
            return false;
        }
        FailureReasonString failureReasonString = (FailureReasonString) other;
        if (!Intrinsics.areEqual(this.value, failureReasonString.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The output uses a fixed prefix; for example, a value of "x" prints as
        // _Failure_Reason_String_(value=x).
        return "_Failure_Reason_String_(value=" + this.value + ')';
    }
}
