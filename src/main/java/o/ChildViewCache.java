package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The user's current deposit balance, as an analytics event property. Equality and hash depend only on the value.
 */
public final class ChildViewCache {
    private final Double value;

    public ChildViewCache(Double value) {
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
        return other instanceof ChildViewCache && Intrinsics.areEqual(this.value, ((ChildViewCache) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Current_Deposit_Balance_Double_(value=" + this.value + ')';
    }
}
