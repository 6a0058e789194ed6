package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * How many people the user knows are in the contest, as an event property. Equality and hash depend only on the value.
 */
public final class NetworkCountProperty {
    private final Integer value;

    public NetworkCountProperty(Integer value) {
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
        return other instanceof NetworkCountProperty && Intrinsics.areEqual(this.value, ((NetworkCountProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Network_Count_Int_(value=" + this.value + ')';
    }
}
