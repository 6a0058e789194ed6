package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The favourited by you of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class FavouritedByYou {
    private final Boolean value;

    public FavouritedByYou(Boolean value) {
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
        return other instanceof FavouritedByYou && Intrinsics.areEqual(this.value, ((FavouritedByYou) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Favourited_By_You_Boolean_(value=" + this.value + ')';
    }
}
