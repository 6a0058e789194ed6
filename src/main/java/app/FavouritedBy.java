package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The favourited by of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class FavouritedBy {
    private final Integer value;

    public FavouritedBy(Integer value) {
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
        return other instanceof FavouritedBy && Intrinsics.areEqual(this.value, ((FavouritedBy) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Favourited_By_Integer_(value=" + this.value + ')';
    }
}
