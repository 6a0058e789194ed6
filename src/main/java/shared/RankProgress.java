/*
 * Immutable string wrapper; the constructor rejects null through the Kotlin intrinsic check, so
 * equality and hashing can use the string directly.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class RankProgress {
    private final String value;

    public RankProgress(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RankProgress && Intrinsics.areEqual(this.value, ((RankProgress)o).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Rank_progress_String(value=" + this.value + ')';
    }
}
