/*
 * Wraps one non-null String and takes equality, hash and text from it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipMessage {
    private final String value;

    public TooltipMessage(String str) {
        // A null argument is rejected here, which is why hashCode can call value.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TooltipMessage)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.value, (Object) ((TooltipMessage) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For "hi" this returns _Tooltipmessage_String(value=hi).
        return "_Tooltipmessage_String(value=" + this.value + ')';
    }
}
