package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Whether the user's mobile number is verified, as an analytics event property. Equality and hash depend only on the value.
 */
public final class IsMobileVerified {
    private final Boolean value;

    public IsMobileVerified(Boolean value) {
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
        return other instanceof IsMobileVerified && Intrinsics.areEqual(this.value, ((IsMobileVerified) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Is_Mobile_Verified_Boolean_(value=" + this.value + ')';
    }
}
