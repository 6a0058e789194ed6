/*
 * Wraps a single int as a value object: equals and hashCode use only that int, so equal statuses
 * hash alike, and hashCode is the value itself. toString shows a fixed label followed by the
 * value.
 */
package o;

public final class VerificationStatus {
    private final int value;

    public VerificationStatus(int set) {
        this.value = set;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Also rejects null, since null is never an instance.
        if (!(obj instanceof VerificationStatus))
            return false;
        VerificationStatus verificationStatus = (VerificationStatus) obj;
        return value == verificationStatus.value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "_Is_Mobile_Verified_Int__(value=" + value + ')';
    }
}
