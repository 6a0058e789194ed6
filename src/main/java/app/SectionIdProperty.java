package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The id of the section the contest was shown in, as an event property. Equality and hash depend only on the value.
 */
public final class SectionIdProperty {
    private final String value;

    public SectionIdProperty(String value) {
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
        return other instanceof SectionIdProperty && Intrinsics.areEqual(this.value, ((SectionIdProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Section_Id_String_(value=" + this.value + ')';
    }
}
