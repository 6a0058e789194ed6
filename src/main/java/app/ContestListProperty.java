package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contests the join was made for, as an event property. Equality and hash depend only on the value.
 */
public final class ContestListProperty {
    private final String value;

    public ContestListProperty(String value) {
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
        return other instanceof ContestListProperty && Intrinsics.areEqual(this.value, ((ContestListProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Contest_List_String_(value=" + this.value + ')';
    }
}
