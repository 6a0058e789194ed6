package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The sports name of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SportsName {
    private final String value;

    public SportsName(String value) {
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
        return other instanceof SportsName && Intrinsics.areEqual(this.value, ((SportsName) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Sports_Name_String_(value=" + this.value + ')';
    }
}
