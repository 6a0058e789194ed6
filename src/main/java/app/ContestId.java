/*
 * Wraps a non-null contest id String with equals, hashCode and toString based on that value.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contest's id, as an event property. Equality and hash depend only on the value.
 */
public final class ContestId {
    private final String value;

    public ContestId(String value) {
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
        // Intrinsics.areEqual is an equals that tolerates null. A ContestIdProperty with the same
        // text still fails the instanceof check and is unequal.
        return other instanceof ContestId && Intrinsics.areEqual(this.value, ((ContestId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For example, the value "42" gives _Contest_Id_String_(value=42).
        return "_Contest_Id_String_(value=" + this.value + ')';
    }
}
