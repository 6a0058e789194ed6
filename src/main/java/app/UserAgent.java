package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * The user agent of an analytics event, as an event property. Equality and hash depend only on the value.
 */
public final class UserAgent {
    private final String value;

    public UserAgent(String value) {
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
        return other instanceof UserAgent && Intrinsics.areEqual(this.value, ((UserAgent) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_User_Agent_String_(value=" + this.value + ')';
    }
}
