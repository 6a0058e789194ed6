/*
 * Wraps a non-null invite code string. Equality and hash depend on that string alone, so two
 * instances with the same code match as map keys or set members.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class InviteCode {
    private final String code;

    public InviteCode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.code = value;
    }

    public final String getCode() {
        return this.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InviteCode)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.code, (Object) ((InviteCode) other).code)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public String toString() {
        // For code ABC, this prints _Invite_Code_String_(value=ABC).
        return "_Invite_Code_String_(value=" + this.code + ')';
    }
}
