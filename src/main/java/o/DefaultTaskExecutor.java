/*
 * Immutable holder of a single int, compared by that value so two instances with the same number
 * are equal.
 */
package o;

public final class DefaultTaskExecutor {

    private final int value;

    public DefaultTaskExecutor(int value) {
        this.value = value;
    }

    public final int value() {
        return this.value;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof DefaultTaskExecutor))
            return false;
        DefaultTaskExecutor other = (DefaultTaskExecutor) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        // The int is its own hash, so value 42 hashes to 42.
        return this.value;
    }

    @Override
    public String toString() {
        return "_Total_Key_Count_Int__(value=" + this.value + ')';
    }
}
