/*
 * Value object for an int: equality compares the held int and the hash is the int itself, so equal
 * instances share a hash, and toString puts the value in a fixed label.
 */
package o;

public final class RankInt {
    private final int value;

    public RankInt(int value2) {
        value = value2;
    }

    public final int getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RankInt)) {
            return false;
        }
        return this.value == ((RankInt) obj).value;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.value;
    }

    @Override // java.lang.Object
    public String toString() {
        return "_Team_Card_Sorting_Rank_Int___(value=" + this.value + ')';
    }
}
