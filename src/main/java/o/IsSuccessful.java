package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the step succeeded, as an analytics event property. Equality and hash depend only on the value.
 */
public final class IsSuccessful {
    private final Boolean value;

    public IsSuccessful(Boolean value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof IsSuccessful && Intrinsics.areEqual(this.value, ((IsSuccessful) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Successful_Boolean_(value=" + this.value + ')';
    }
}
