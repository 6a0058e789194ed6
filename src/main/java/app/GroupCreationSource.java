package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where group creation was started from, as an event property. Equality and hash depend only on the value.
 */
public final class GroupCreationSource {
    private final String value;

    public GroupCreationSource(String value) {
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
        return other instanceof GroupCreationSource && Intrinsics.areEqual(this.value, ((GroupCreationSource) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Source_String_(value=" + this.value + ')';
    }
}
