package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the install came from a click-through, as an analytics event property. Equality and hash depend only on the value.
 */
public final class IsCtValue {
    private final Boolean value;

    public IsCtValue(Boolean value) {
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
        return other instanceof IsCtValue && Intrinsics.areEqual(this.value, ((IsCtValue) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Ct_Boolean_(value=" + this.value + ')';
    }
}
