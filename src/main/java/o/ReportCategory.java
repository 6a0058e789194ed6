/*
 * Immutable wrapper around a non-null string. Two instances are equal exactly when their strings
 * are equal, and the hash comes from the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ReportCategory {
    private final String value;

    public ReportCategory(String value) {
        // Rejecting null here lets hashCode call value.hashCode() without a null check.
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
        if (!(obj instanceof ReportCategory)) {
            return false;
        }
        // Only another ReportCategory reaches this check; the strings are compared with equals.
        if (!Intrinsics.areEqual((Object) this.value, (Object) ((ReportCategory) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // For example, the value "spam" gives "__Report_Category_String_(value=spam)".
        StringBuilder builder = new StringBuilder("__Report_Category_String_(value=");
        builder.append(this.value);
        builder.append(')');
        return builder.toString();
    }
}
