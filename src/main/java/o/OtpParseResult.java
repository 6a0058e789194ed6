/*
 * Holds the outcome of giveotp: either otpFound true with the matched OTP and null failParams, or
 * false with a null OTP and the names of the failed checks. Equality and hashing cover all three
 * fields.
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OtpParseResult {
    private final boolean otpFound;
    private final String otp;
    private final List<String> failParams;

    public OtpParseResult(boolean otpFound, String otp, List<String> failParams) {
        this.otpFound = otpFound;
        this.otp = otp;
        this.failParams = failParams;
    }

    public final boolean isOtpFound() {
        return this.otpFound;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final List<String> getFailParams() {
        return this.failParams;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpParseResult)) {
            return false;
        }
        OtpParseResult otpParseResult = (OtpParseResult) obj;
        // Results are equal only when the flag matches and otp and failParams are equal by value,
        // with null equal only to null.
        if (this.otpFound != otpParseResult.otpFound || !Intrinsics.areEqual((Object) this.otp, (Object) otpParseResult.otp) || !Intrinsics.areEqual(this.failParams, otpParseResult.failParams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and counts null as 0; for example, true with null
        // otp and list gives (1*31+0)*31+0 = 961.
        int i = this.otpFound ? 1 : 0;
        String str = this.otp;
        int hashCode = str == null ? 0 : str.hashCode();
        List<String> list = this.failParams;
        return (((i * 31) + hashCode) * 31) + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output is labelled OtpOrFailedParams rather than with the class name.
        sb.append("OtpOrFailedParams(otpFound=");
        sb.append(this.otpFound);
        sb.append(", otp=");
        sb.append(this.otp);
        sb.append(", failParams=");
        sb.append(this.failParams);
        sb.append(')');
        return sb.toString();
    }
}
