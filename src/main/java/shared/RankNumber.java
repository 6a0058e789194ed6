/*
 * Immutable int wrapper for a rank with value equality; hashCode returns the int, so equal ranks
 * share a hash code.
 */
package shared;

public final class RankNumber {
    private final int value;

    public RankNumber(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RankNumber && this.value == ((RankNumber)o).value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Rank_Int(value=" + this.value + ')';
    }
}
