package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Which state the in-app update was in when its button was tapped, as an event property. Equality and hash depend only on the value.
 */
public final class ActiveState {
    private final String value;

    public ActiveState(String value) {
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
        return other instanceof ActiveState && Intrinsics.areEqual(this.value, ((ActiveState) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Active_State_String_(value=" + this.value + ')';
    }
}
