package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The board of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Board {
    private final String value;

    public Board(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Board && Intrinsics.areEqual(this.value, ((Board) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Board_String_(value=" + this.value + ')';
    }
}
