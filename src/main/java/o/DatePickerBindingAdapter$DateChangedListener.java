/*
 * Value type holding one nullable target app package name, compared, hashed and printed by that
 * field alone. The no-argument and byte constructors both leave it null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerBindingAdapter$DateChangedListener {
    public final String targetAppPackageName;

    public DatePickerBindingAdapter$DateChangedListener() {
        this((byte) 0);
    }

    public DatePickerBindingAdapter$DateChangedListener(byte b) {
        // The byte argument is ignored; it only selects this overload.
        this(null);
    }

    public DatePickerBindingAdapter$DateChangedListener(String targetAppPackageName) {
        this.targetAppPackageName = targetAppPackageName;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DatePickerBindingAdapter$DateChangedListener)) return false;
        DatePickerBindingAdapter$DateChangedListener other = (DatePickerBindingAdapter$DateChangedListener)object;
        if (!Intrinsics.areEqual(this.targetAppPackageName, other.targetAppPackageName)) return false;
        return true;
    }

    public final int hashCode() {
        String packageName = this.targetAppPackageName;
        // A null name hashes to 0, the same as equals treating two null names as equal.
        int hash = packageName == null ? 0 : packageName.hashCode();
        return hash;
    }

    public final String toString() {
        return "B2BPGScreenData(targetAppPackageName=" + this.targetAppPackageName + ')';
    }
}
