package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The is emulator of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class IsEmulator {
    private final Boolean value;

    public IsEmulator(Boolean value) {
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
        return other instanceof IsEmulator && Intrinsics.areEqual(this.value, ((IsEmulator) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Emulator_Boolean_(value=" + this.value + ')';
    }
}
