package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The selection of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class Selection {
    private final String value;

    public Selection(String value) {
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
        return other instanceof Selection && Intrinsics.areEqual(this.value, ((Selection) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Selection_String_(value=" + this.value + ')';
    }
}
