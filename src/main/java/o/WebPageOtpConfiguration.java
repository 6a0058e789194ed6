/*
 * Immutable value holder for the settings of a web page OTP flow: twelve nullable fields, each set
 * once by the constructor. Equality, hashing and the text form each cover all twelve fields in
 * constructor order. So two instances built from the same arguments compare equal, hash alike and
 * print alike. The regex fields are kept as plain strings and are not compiled or checked here.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WebPageOtpConfiguration {
    private final String issuer;
    /**
     * Boxed types let the numeric and flag fields be absent. Null means unset rather than 0 or
     * false, and equals treats null and 0 as different.
     */
    private final Integer resendLimit;
    private final Integer timer;
    private final Boolean showResendButton;
    private final String otpInput;
    private final String submitButton;
    private final String resendLink;
    private final String otpRegex;
    private final String urlRegex;
    private final String senderRegex;
    private final String messageBodyRegex;
    private final Boolean disableURLScan;

    /**
     * Parameter order differs from field declaration order. Callers passing arguments by position
     * must follow this list, which equals, hashCode and toString also follow.
     */
    public WebPageOtpConfiguration(String issuer, String urlRegex, String otpInput, String submitButton, String resendLink, String senderRegex, String messageBodyRegex, String otpRegex, Boolean showResendButton, Integer timer, Boolean disableURLScan, Integer resendLimit) {
        this.issuer = issuer;
        this.urlRegex = urlRegex;
        this.otpInput = otpInput;
        this.submitButton = submitButton;
        this.resendLink = resendLink;
        this.senderRegex = senderRegex;
        this.messageBodyRegex = messageBodyRegex;
        this.otpRegex = otpRegex;
        this.showResendButton = showResendButton;
        this.timer = timer;
        this.disableURLScan = disableURLScan;
        this.resendLimit = resendLimit;
    }

    /**
     * The otpInput, submitButton and resendLink strings are returned as given, possibly null.
     */
    public final String getOtpInput() {
        return this.otpInput;
    }

    public final String getSubmitButton() {
        return this.submitButton;
    }

    public final String getResendLink() {
        return this.resendLink;
    }

    /**
     * May return null; callers need their own default when the flag was not supplied.
     */
    public final Boolean getShowResendButton() {
        return this.showResendButton;
    }

    /**
     * Boxed and nullable; unboxing a null timer in a caller throws NullPointerException.
     */
    public final Integer getTimer() {
        return this.timer;
    }

    /**
     * Null when no limit was given; this class gives null no special meaning such as unlimited or
     * zero.
     */
    public final Integer getResendLimit() {
        return this.resendLimit;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. So timer 30 in
     * both instances matches by value, and a null showResendButton does not match Boolean.FALSE.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebPageOtpConfiguration)) {
            return false;
        }
        WebPageOtpConfiguration webPageOtpConfiguration = (WebPageOtpConfiguration) obj;
        // Fields are checked in constructor order, and the first mismatch returns false.
        if (!Intrinsics.areEqual((Object) this.issuer, (Object) webPageOtpConfiguration.issuer)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.urlRegex, (Object) webPageOtpConfiguration.urlRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.otpInput, (Object) webPageOtpConfiguration.otpInput)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.submitButton, (Object) webPageOtpConfiguration.submitButton)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.resendLink, (Object) webPageOtpConfiguration.resendLink)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.senderRegex, (Object) webPageOtpConfiguration.senderRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.messageBodyRegex, (Object) webPageOtpConfiguration.messageBodyRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.otpRegex, (Object) webPageOtpConfiguration.otpRegex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showResendButton, webPageOtpConfiguration.showResendButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timer, webPageOtpConfiguration.timer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disableURLScan, webPageOtpConfiguration.disableURLScan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resendLimit, webPageOtpConfiguration.resendLimit)) {
            return false;
        }
        return true;
    }

    /**
     * Each null field counts as 0, and the running value is multiplied by 31 before the next field
     * is added, in constructor order.
     */
    public final int hashCode() {
        String str = this.issuer;
        int i = 0;
        int hashCode2 = str == null ? 0 : str.hashCode();
        String str2 = this.urlRegex;
        int hashCode3 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.otpInput;
        int hashCode4 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.submitButton;
        int hashCode5 = str4 == null ? 0 : str4.hashCode();
        String str5 = this.resendLink;
        int hashCode6 = str5 == null ? 0 : str5.hashCode();
        String str6 = this.senderRegex;
        int hashCode7 = str6 == null ? 0 : str6.hashCode();
        String str7 = this.messageBodyRegex;
        int hashCode8 = str7 == null ? 0 : str7.hashCode();
        String str8 = this.otpRegex;
        int hashCode9 = str8 == null ? 0 : str8.hashCode();
        Boolean bool = this.showResendButton;
        int hashCode10 = bool == null ? 0 : bool.hashCode();
        Integer num = this.timer;
        int hashCode11 = num == null ? 0 : num.hashCode();
        Boolean bool2 = this.disableURLScan;
        int hashCode12 = bool2 == null ? 0 : bool2.hashCode();
        Integer num2 = this.resendLimit;
        if (num2 != null) {
            i = num2.hashCode();
        }
        // Example: with only resendLimit set to 3 the result is 3; with only issuer set it is
        // issuer.hashCode() times 31 to the eleventh power, wrapping on int overflow.
        return (((((((((((((((((((((hashCode2 * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + i;
    }

    /**
     * Every field, including the regex strings, is printed verbatim, and a null field prints as
     * null.
     */
    public final String toString() {
        String str = this.issuer;
        String str2 = this.urlRegex;
        String str3 = this.otpInput;
        String str4 = this.submitButton;
        String str5 = this.resendLink;
        String str6 = this.senderRegex;
        String str7 = this.messageBodyRegex;
        String str8 = this.otpRegex;
        Boolean bool = this.showResendButton;
        Integer num = this.timer;
        Boolean bool2 = this.disableURLScan;
        Integer num2 = this.resendLimit;
        StringBuilder sb = new StringBuilder();
        sb.append("WebPageOtpConfiguration(issuer=");
        sb.append(str);
        sb.append(", urlRegex=");
        sb.append(str2);
        sb.append(", otpInput=");
        sb.append(str3);
        sb.append(", submitButton=");
        sb.append(str4);
        sb.append(", resendLink=");
        sb.append(str5);
        sb.append(", senderRegex=");
        sb.append(str6);
        sb.append(", messageBodyRegex=");
        sb.append(str7);
        sb.append(", otpRegex=");
        sb.append(str8);
        sb.append(", showResendButton=");
        sb.append(bool);
        sb.append(", timer=");
        sb.append(num);
        sb.append(", disableURLScan=");
        sb.append(bool2);
        sb.append(", resendLimit=");
        sb.append(num2);
        sb.append(')');
        return sb.toString();
    }
}
