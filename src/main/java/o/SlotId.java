/*
 * Wrapper around one int compared by value, whose hashCode is the int itself, so equal ids always
 * hash alike; toString prints the value.
 */
package o;

public final class SlotId {
    private int value;

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotId)) {
            return false;
        }
        if (this.value != ((SlotId) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Slot_Int(value=" + this.value + ')';
    }
}
