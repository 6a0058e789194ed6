package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where the mute was set from, as an event property. Equality and hash depend only on the value.
 */
public final class MuteSourceProperty {
    private final String value;

    public MuteSourceProperty(String value) {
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
        return other instanceof MuteSourceProperty && Intrinsics.areEqual(this.value, ((MuteSourceProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Source_String_(value=" + this.value + ')';
    }
}
