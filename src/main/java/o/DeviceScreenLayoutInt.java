/*
 * Wraps one int in an immutable value object whose equality, hash and printed form depend only on
 * that int.
 */
package o;

public final class DeviceScreenLayoutInt {

    private final int value;

    public DeviceScreenLayoutInt(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceScreenLayoutInt)) {
            return false;
        }
        DeviceScreenLayoutInt deviceScreenLayoutInt = (DeviceScreenLayoutInt) other;
            if (this.value != deviceScreenLayoutInt.value) {
                return false;
            }
        return true;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, so two instances that are equal by value always hash the
        // same, as hash-based collections require.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Device_Screen_Layout_Int__(value=" + this.value + ')';
    }
}
