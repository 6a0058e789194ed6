/*
 * Wraps one String as an immutable value object; two instances are equal exactly when their
 * strings are equal, and the hash and toString come from the same string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsJsonPathString {

    private final String value;

    public ExperimentsJsonPathString(String value) {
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
        if (!(other instanceof ExperimentsJsonPathString)) {
            return false;
        }
        ExperimentsJsonPathString experimentsJsonPathString = (ExperimentsJsonPathString) other;
        // The null-safe Intrinsics comparison decides equality, so two instances holding null are
        // equal here.
        if (!Intrinsics.areEqual(this.value, experimentsJsonPathString.value)) {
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
        return "_Experiments_Json_Path_String__(value=" + this.value + ')';
    }
}
