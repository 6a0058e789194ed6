/*
 * Immutable string wrapper; a null value fails the Kotlin parameter check at construction, so
 * hashCode can call the string's hash without a null guard.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;

public final class RankText {
    private final String value;

    public RankText(final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof RankText && Intrinsics.areEqual(this.value, ((RankText)o).value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Rank_String(value=" + this.value + ')';
    }
}
