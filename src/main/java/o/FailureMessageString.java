/*
 * Holds a single String as an immutable value type whose equals, hashCode and toString all depend
 * only on that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FailureMessageString {

    private final String value;

    public FailureMessageString(String value) {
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
        if (!(other instanceof FailureMessageString)) {
            return false;
        }
        FailureMessageString failureMessageString = (FailureMessageString) other;
        // Uses a null-safe comparison: null equals only null, and otherwise the result is
        // String.equals.
        if (!Intrinsics.areEqual(this.value, failureMessageString.value)) {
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
        return "_Failure_Message_String_(value=" + this.value + ')';
    }
}
