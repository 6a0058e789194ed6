package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The team tag of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class TeamTag {
    private final String value;

    public TeamTag(String value) {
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
        return other instanceof TeamTag && Intrinsics.areEqual(this.value, ((TeamTag) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Team_Tag_String_(value=" + this.value + ')';
    }
}
