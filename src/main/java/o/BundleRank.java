/*
 * Int-valued holder whose equality and hash are based only on the int value.
 */
package o;

public final class BundleRank {
    private int value;

    public final int getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BundleRank)) {
            return false;
        }
        return this.value == ((BundleRank) other).value;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The hash is the value itself, for example 7 hashes to 7.
        return this.value;
    }

    @Override // java.lang.Object
    public String toString() {
        // For example, value 3 prints as _Bundle_rank_Int(value=3).
        return "_Bundle_rank_Int(value=" + this.value + ')';
    }
}
