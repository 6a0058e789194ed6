package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the user's communication email is verified, as an analytics event property. Equality and hash depend only on the value.
 */
public final class IsCommEmailVerified {
    private final Boolean value;

    public IsCommEmailVerified(Boolean value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final Boolean getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof IsCommEmailVerified && Intrinsics.areEqual(this.value, ((IsCommEmailVerified) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Comm_Email_Verified_Boolean_(value=" + this.value + ')';
    }
}
