package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * How the card behaved when clicked, as an event property. Equality and hash depend only on the value.
 */
public final class BehaviourProperty {
    private final String value;

    public BehaviourProperty(String value) {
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
        return other instanceof BehaviourProperty && Intrinsics.areEqual(this.value, ((BehaviourProperty) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Behaviour_String_(value=" + this.value + ')';
    }
}
