/*
 * Wraps a non-null version string. Equality and hash code depend only on that string.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersion {
    private final String value;

    public AppVersion(String value) {
        // Rejecting null here is what lets hashCode call value.hashCode() without its own null
        // check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String value() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((AppVersion) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the wrapped value inside the label shown.
        return "_App_Version_String_(value=" + this.value + ')';
    }
}
