/*
 * Immutable value holding a payment response, screen data that carries a target app package name,
 * and an error with a code and a message. Any of the three may be null. equals, hashCode and
 * toString all take the fields in the same order: response, screen data, error.
 */
package o;

import payment.B2BPGResponse;
import kotlin.jvm.internal.Intrinsics;

public final class B2BPGResponseWrapper {
    public final B2BPGResponse b2BPGResponse;
    public final DatePickerBindingAdapter error;
    public final DatePickerBindingAdapter$DateChangedListener screenData;

    public B2BPGResponseWrapper() {
        // Mask 7 sets all three bits, so this constructor produces a wrapper whose three fields
        // are all null.
        this(null, null, null, 7);
    }

    public B2BPGResponseWrapper(B2BPGResponse b2BPGResponse, DatePickerBindingAdapter$DateChangedListener screenData, DatePickerBindingAdapter error) {
        this.b2BPGResponse = b2BPGResponse;
        this.screenData = screenData;
        this.error = error;
    }

    // Each set bit of mask replaces the matching argument with null.
    public B2BPGResponseWrapper(B2BPGResponse b2BPGResponse, DatePickerBindingAdapter$DateChangedListener screenData, DatePickerBindingAdapter error, int mask) {
        this((mask & 1) != 0 ? null : b2BPGResponse, (mask & 2) != 0 ? null : screenData, (mask & 4) != 0 ? null : error);
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof B2BPGResponseWrapper)) return false;
        B2BPGResponseWrapper other = (B2BPGResponseWrapper)object;
        // Intrinsics.areEqual counts two nulls as equal, so wrappers with the same missing parts
        // still compare equal.
        if (!Intrinsics.areEqual(this.b2BPGResponse, other.b2BPGResponse)) return false;
        if (!Intrinsics.areEqual(this.screenData, other.screenData)) return false;
        if (!Intrinsics.areEqual(this.error, other.error)) return false;
        return true;
    }

    public final int hashCode() {
        B2BPGResponse response = this.b2BPGResponse;
        int errorHash = 0;
        int responseHash = response == null ? 0 : response.hashCode();
        DatePickerBindingAdapter$DateChangedListener data = this.screenData;
        int dataHash = data == null ? 0 : data.hashCode();
        DatePickerBindingAdapter errorValue = this.error;
        if (errorValue != null) {
            errorHash = errorValue.hashCode();
        }
        // Null fields count as 0. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (responseHash * 31 + dataHash) * 31 + errorHash;
    }

    public final String toString() {
        return "B2BPGResponseWrapper(b2BPGResponse=" + this.b2BPGResponse + ", screenData=" + this.screenData + ", error=" + this.error + ')';
    }
}
