package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the contest allows several teams, as an event property. Equality and hash depend only on the value.
 */
public final class IsMultiEntryProperty {
    private final Boolean value;

    public IsMultiEntryProperty(Boolean value) {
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
        return other instanceof IsMultiEntryProperty && Intrinsics.areEqual(this.value, ((IsMultiEntryProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Multi_Entry_Boolean_(value=" + this.value + ')';
    }
}
