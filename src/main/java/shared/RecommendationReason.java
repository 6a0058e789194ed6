/*
 * Immutable string wrapper for a recommendation reason; the Kotlin check rejects null at
 * construction, and equality and hashing follow the wrapped string.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationReason {
    private final String value;

    public RecommendationReason(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RecommendationReason && Intrinsics.areEqual(this.value, ((RecommendationReason)o).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Reco_reason_String(value=" + this.value + ')';
    }
}
