package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The language the user picked, as an analytics event property. Equality and hash depend only on the value.
 */
public final class UserLanguageSelected {
    private final String value;

    public UserLanguageSelected(String value) {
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
        return other instanceof UserLanguageSelected && Intrinsics.areEqual(this.value, ((UserLanguageSelected) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_User_Language_Selected_String_(value=" + this.value + ')';
    }
}
