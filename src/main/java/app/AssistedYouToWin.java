package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The assisted you to win of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class AssistedYouToWin {
    private final Boolean value;

    public AssistedYouToWin(Boolean value) {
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
        return other instanceof AssistedYouToWin && Intrinsics.areEqual(this.value, ((AssistedYouToWin) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Assisted_You_To_Win_Boolean_(value=" + this.value + ')';
    }
}
