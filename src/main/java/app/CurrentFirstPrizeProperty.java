package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's current first prize, as an event property. Equality and hash depend only on the value.
 */
public final class CurrentFirstPrizeProperty {
    private final Double value;

    public CurrentFirstPrizeProperty(Double value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CurrentFirstPrizeProperty && Intrinsics.areEqual(this.value, ((CurrentFirstPrizeProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Current_First_Prize_Double_(value=" + this.value + ')';
    }
}
