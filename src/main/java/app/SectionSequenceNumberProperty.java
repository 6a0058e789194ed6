package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The position of the section the contest was shown in, as an event property. Equality and hash depend only on the value.
 */
public final class SectionSequenceNumberProperty {
    private final Integer value;

    public SectionSequenceNumberProperty(Integer value) {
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
        return other instanceof SectionSequenceNumberProperty && Intrinsics.areEqual(this.value, ((SectionSequenceNumberProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Section_Sequence_Number_Int_(value=" + this.value + ')';
    }
}
