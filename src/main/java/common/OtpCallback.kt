package common

/**
 * A one-time password read for the sign-in screens, with where it came from (0 = SMS).
 */
data class OtpCallback(val otp: String, val source: Int)
