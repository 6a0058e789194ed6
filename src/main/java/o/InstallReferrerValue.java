package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The install referrer the store reported, as an analytics event property. Equality and hash depend only on the value.
 */
public final class InstallReferrerValue {
    private final String value;

    public InstallReferrerValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InstallReferrerValue && Intrinsics.areEqual(this.value, ((InstallReferrerValue) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Install_Referrer_String_(value=" + this.value + ')';
    }
}
