/*
 * Immutable wrapper around a non-null string; two instances are equal only when their values
 * match.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UtmRedirectionString {
   
    private final String value;
    public UtmRedirectionString(String value) {
    	Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UtmRedirectionString)) {
            return false;
        }
        UtmRedirectionString utmRedirectionString = (UtmRedirectionString)obj;
        if (!Intrinsics.areEqual(this.value, utmRedirectionString.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The value is checked non-null in the constructor, so this cannot throw and agrees with
        // equals.
        return this.value.hashCode();
    }

    public String toString() {
        return "_Utm_redirection_String(value=" + this.value + ')';
    }
}
