package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The section of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Section {
    private final String value;

    public Section(String value) {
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
        return other instanceof Section && Intrinsics.areEqual(this.value, ((Section) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Section_String_(value=" + this.value + ')';
    }
}
