package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where the user's registration started, as an analytics event property. Equality and hash depend only on the value.
 */
public final class RegistrationSource {
    private final String value;

    public RegistrationSource(String value) {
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
        return other instanceof RegistrationSource && Intrinsics.areEqual(this.value, ((RegistrationSource) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Registration_Source_String_(value=" + this.value + ')';
    }
}
