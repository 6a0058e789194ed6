package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The so load path of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class SoLoadPath {
    private final String value;

    public SoLoadPath(String value) {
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
        return other instanceof SoLoadPath && Intrinsics.areEqual(this.value, ((SoLoadPath) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_So_Load_Path_String_(value=" + this.value + ')';
    }
}
