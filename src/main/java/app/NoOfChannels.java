package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * How many chat channels the user has, as an event property. Equality and hash depend only on the value.
 */
public final class NoOfChannels {
    private final Integer value;

    public NoOfChannels(Integer value) {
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
        return other instanceof NoOfChannels && Intrinsics.areEqual(this.value, ((NoOfChannels) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_No_Of_Channels_Int_(value=" + this.value + ')';
    }
}
