/*
 * Wraps a single int that can be read and is compared, hashed and printed by that int alone.
 */
package o;

public final class HorizontalSelectionOrderInt {

    private int value;

    public final int getValue() {
        return this.value;
    }

    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HorizontalSelectionOrderInt)) {
            return false;
        }
        return this.value == ((HorizontalSelectionOrderInt) other).value;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so equal values always give equal hashes,
        // matching equals.
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return "_Horizontal_Selection_Order_Int__(value=" + this.value + ')';
    }
}
