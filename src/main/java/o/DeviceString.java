/*
 * Wraps one String in an immutable value object whose equality, hash and printed form come only
 * from that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceString {

    private final String value;

    public DeviceString(String value) {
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
        if (!(other instanceof DeviceString)) {
            return false;
        }
        DeviceString deviceString = (DeviceString) other;
        // Intrinsics.areEqual compares null-safely, so two wrappers that both hold null count as
        // equal, and a null never equals a non-null string.
        if (!Intrinsics.areEqual(this.value, deviceString.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Device_String(value=" + this.value + ')';
    }
}
