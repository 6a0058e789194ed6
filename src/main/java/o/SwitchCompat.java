/*
 * Wrapper around a double. Equality and hash code follow Double semantics, and toString prints the
 * value with a fixed label.
 */
package o;

public final class SwitchCompat {
    private final double value;

    public SwitchCompat(double d) {
        this.value = d;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchCompat)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode below, so equal objects always hash alike.
        return Double.compare(this.value, ((SwitchCompat) obj).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Current_First_Prize_Double__(value=" + this.value + ')';
    }
}
