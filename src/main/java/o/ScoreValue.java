/*
 * Wraps a single int score as an immutable value whose equality, hash and string form depend only
 * on that int.
 */
package o;

public final class ScoreValue {
    private final int value;

    public ScoreValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreValue)) {
            return false;
        }
        return this.value == ((ScoreValue) obj).value;
    }

    /**
     * The int itself is the hash, so equal values always hash alike; for example, 42 hashes to 42.
     */
    public int hashCode() {
        return this.value;
    }

    public String toString() {
        return new StringBuilder("_Other_User_Score_Int__(value=").append(this.value).append(')').toString();
    }
}
