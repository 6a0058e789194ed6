package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The soc model of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SocModel {
    private final String value;

    public SocModel(String value) {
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
        return other instanceof SocModel && Intrinsics.areEqual(this.value, ((SocModel) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Soc_Model_String_(value=" + this.value + ')';
    }
}
