package o;

/**
 * Receives what the user does on the OTP helper view of the card's bank page: manual entry, resend,
 * submit (by hand or by the auto-submit countdown), cancelling auto-submit, and the wait timing out.
 */
public interface OTPHelperListener {
    void onEnterManually();

    void onSubmit();

    void onResend();

    /** interactionType is "manual" or "auto". */
    void onOtpSubmitted(String otpValue, String interactionType);

    void onCancelAutoSubmit();

    void onWaitTimeout();
}
