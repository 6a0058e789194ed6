/*
 * Wraps a non-null string so that instances compare equal when their strings are equal. The hash
 * code is the string's own, so two wrappers around equal strings collide as map keys. Passing null
 * to the constructor throws at once through Kotlin's parameter check.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentLocalStorageString {
    private final String value;

    public CurrentLocalStorageString(String str) {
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
        return (obj instanceof CurrentLocalStorageString) && Intrinsics.areEqual(this.value, ((CurrentLocalStorageString) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "_Current_Local_Storage_String__(value=" + this.value + ')';
    }
}
