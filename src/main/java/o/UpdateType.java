package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The kind of app update offered (flexible, immediate ...), as an event property. Equality and hash depend only on the value.
 */
public final class UpdateType {
    private final String value;

    public UpdateType(String value) {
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
        return other instanceof UpdateType && Intrinsics.areEqual(this.value, ((UpdateType) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Update_Type_String_(value=" + this.value + ')';
    }
}
