/*
 * Wraps a session id string in a dedicated final type. Equality and hashing follow the wrapped
 * string, and toString prints it inside a fixed label.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PredictionSessionIdString {
    private final String value;

    public PredictionSessionIdString(String value) {
        // Null is rejected here, which keeps every later method free of null handling.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof PredictionSessionIdString) && Intrinsics.areEqual((Object) this.value, (Object) ((PredictionSessionIdString) other).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "_Prediction_Session_Id_String__(value=" + this.value + ')';
    }
}
