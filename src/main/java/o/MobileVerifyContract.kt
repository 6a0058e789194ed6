package o

/**
 * What the mobile-verify sheet's views call on its presenter (MobileVerifyPresenter): verify and
 * resend, skip, edit the number, contact support and the opt-in toggle.
 */
interface MobileVerifyContract {
    fun onVerifyClicked()

    fun resendOtp()

    fun onSkip()

    /** The user wants to change the number after the OTP was sent. */
    fun onSuccess()

    fun onContactSupport()

    fun onToggle(vm: MobileVerifyViewModel)
}
