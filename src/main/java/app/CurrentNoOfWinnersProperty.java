package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's current number of winners, as an event property. Equality and hash depend only on the value.
 */
public final class CurrentNoOfWinnersProperty {
    private final Integer value;

    public CurrentNoOfWinnersProperty(Integer value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CurrentNoOfWinnersProperty && Intrinsics.areEqual(this.value, ((CurrentNoOfWinnersProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Current_No_Of_Winners_Int_(value=" + this.value + ')';
    }
}
