package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the user is an admin of the chat channel, as an event property. Equality and hash depend only on the value.
 */
public final class IsAdminProperty {
    private final Boolean value;

    public IsAdminProperty(Boolean value) {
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
        return other instanceof IsAdminProperty && Intrinsics.areEqual(this.value, ((IsAdminProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Admin_Boolean_(value=" + this.value + ')';
    }
}
