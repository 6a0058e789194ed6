package core

/**
 * The OTP page of a bank as the OTP sheet uses it: the page's OTP input, submit button and resend
 * link (CSS selectors), the wait before resend may be offered (seconds) and how often.
 */
data class OtpPageConfig(
    val otpInput: String,
    val submitButton: String,
    val resendLink: String,
    val timer: Int,
    val showResendButton: Boolean,
    val resendLimit: Int
)
