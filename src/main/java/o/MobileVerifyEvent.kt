package o

/**
 * A view event of the mobile-verify sheet. Codes as the sheet handles them: 1 verified (close),
 * 2 edit the number, 3 show the OTP entry, 4 start the resend timer, 5 stop it, 6 verified on the
 * profile (close), 7 contact support, 8 skipped (logged out).
 */
class MobileVerifyEvent(code: Int, data: Any?) : ViewEvent(code, data) {
    fun eventCode(): Int = eventType
}
