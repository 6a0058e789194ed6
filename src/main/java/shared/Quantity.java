/*
 * Immutable int wrapper with value equality; the hash code is the int itself, so equal quantities
 * always hash alike.
 */
package shared;

public final class Quantity {
    private final int value;

    public Quantity(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof Quantity && this.value == ((Quantity)o).value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Quantity_Int(value=" + this.value + ')';
    }
}
