/*
 * Immutable int wrapper for a reaction count, equal by value; the count itself serves as the hash
 * code, so equal counts hash alike.
 */
package shared;

public final class ReactionCount {
    private final int value;

    public ReactionCount(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof ReactionCount && this.value == ((ReactionCount)o).value);
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Reaction_Count_Int_(value=" + this.value + ')';
    }
}
