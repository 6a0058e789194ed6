/*
 * Value type holding a nullable integer error code and a nullable message, compared, hashed and
 * printed by both fields. The no-argument and byte constructors leave both fields null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerBindingAdapter {
    public final Integer errorCode;
    public final String message;

    public DatePickerBindingAdapter() {
        this((byte) 0);
    }

    public DatePickerBindingAdapter(byte b) {
        // The byte argument is ignored and only selects this overload.
        this(null, null);
    }

    public DatePickerBindingAdapter(Integer errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DatePickerBindingAdapter)) return false;
        DatePickerBindingAdapter other = (DatePickerBindingAdapter)object;
        if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        return true;
    }

    public final int hashCode() {
        Integer code = this.errorCode;
        int codeHash = code == null ? 0 : code.hashCode();
        String text = this.message;
        int textHash = 0;
        if (text != null) {
            textHash = text.hashCode();
        }
        // For example, errorCode 5 with a null message gives 5*31+0 = 155.
        return codeHash * 31 + textHash;
    }

    public final String toString() {
        return "B2BPGError(errorCode=" + this.errorCode + ", message=" + this.message + ')';
    }
}
