/*
 * Wraps a single long and compares, hashes and prints by that value.
 */
package o;

public final class TimeSpent {
    private final long value;

    public TimeSpent(long j) {
        this.value = j;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TimeSpent)) {
            return false;
        }
        return this.value == ((TimeSpent) obj).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high 32 bits into the low ones, so 5 hashes to 5. toString then
        // prints 5 as _Time_Spent_Long_(value=5).
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "_Time_Spent_Long_(value=" + this.value + ')';
    }
}
