package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The format expert of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class FormatExpert {
    private final String value;

    public FormatExpert(String value) {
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
        return other instanceof FormatExpert && Intrinsics.areEqual(this.value, ((FormatExpert) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Format_Expert_String_(value=" + this.value + ')';
    }
}
