/*
 * Wraps a non-null String user id as an immutable value whose equality, hash and string form all
 * come from that string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdValue {
    private final String value;

    public UserIdValue(String value) {
        // Throws on null, so value is non-null from here on and hashCode can call value.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserIdValue)) {
            return false;
        }
        UserIdValue userIdValue = (UserIdValue) obj;
        // Compares the strings by content through Intrinsics.areEqual, which agrees with
        // hashCode's use of String.hashCode.
        return Intrinsics.areEqual((Object) this.value, (Object) userIdValue.value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return new StringBuilder("_Other_user_id_String(value=").append(this.value).append(')').toString();
    }
}
