package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The premium flag of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class PremiumFlag {
    private final Boolean value;

    public PremiumFlag(Boolean value) {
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
        return other instanceof PremiumFlag && Intrinsics.areEqual(this.value, ((PremiumFlag) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Premium_Flag_Boolean_(value=" + this.value + ')';
    }
}
