package shared

/**
 * Event-bus message: an OTP arrived by SMS.
 */
data class OtpReceivedEvent(val otp: String)
