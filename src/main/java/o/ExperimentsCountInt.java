/*
 * Holds one int as an immutable value object that compares, hashes and prints by that int alone.
 */
package o;

public final class ExperimentsCountInt {

    private final int value;

    public ExperimentsCountInt(int value) {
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
        if (!(other instanceof ExperimentsCountInt)) {
            return false;
        }
        ExperimentsCountInt experimentsCountInt = (ExperimentsCountInt) other;
            if (this.value != experimentsCountInt.value) {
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
        // The output uses a fixed prefix; for example, a value of 5 prints as
        // _Experiments_Count_Int_(value=5).
        return "_Experiments_Count_Int_(value=" + this.value + ')';
    }
}
