package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import common.LoginOtpClickHandler
import common.LoginOtpViewModel

/**
 * Page state of the mobile-verify sheet: the number being entered (with its "+91" prefix), the
 * OTP step, loading, the error text, the resend timer text and the opt-in toggle.
 */
class MobileVerifyViewModel(
    private val presenter: MobileVerifyPresenter,
    private val resourceProvider: ResourceProvider
) : BaseObservable(), LoginOtpViewModel {

    private val mobile = ObservableField(MOBILE_PREFIX)
    private val error = ObservableField<String>()
    private val toggle = ObservableField(true)
    private val verifyAllowed = ObservableBoolean(false)

    private val loading = ObservableBoolean(false)
    val otpVisible = ObservableBoolean(false)
    val mobileEditable = ObservableBoolean(true)
    private val timerText = ObservableField("")
    /** "Resend OTP" shows in the OTP step once the countdown has ended. */
    private val resendVisible = ObservableBoolean(false)
    /** The error title and text show while there is an error text. */
    private val errorShown = object : ObservableBoolean(error) {
        override fun get(): Boolean = !error.get().isNullOrEmpty()
    }
    private val phoneError = ObservableField<String>()

    val contract: MobileVerifyContract get() = presenter

    fun mobileField(): ObservableField<String> = mobile

    fun errorMessage(): ObservableField<String> = error

    fun toggleState(): ObservableField<Boolean> = toggle

    /** True once an OTP has been sent, so an entered code may be verified. */
    fun verifyEnabled(): ObservableBoolean = verifyAllowed

    // What the sheet's layout (LoginOtpBinding) binds.
    override fun getPhoneNumber(): ObservableField<String> = mobile

    override fun getResendText(): ObservableField<String> = timerText

    override fun getLoading(): ObservableBoolean = loading

    override fun getChecked(): ObservableField<Boolean> = toggle

    override fun getActionText(): CharSequence = resourceProvider.getString(R.string.resend_otp)

    /** The OTP hint and field show in the OTP step. */
    override fun getOtpHintVisible(): ObservableBoolean = otpVisible

    override fun getActionVisible(): ObservableBoolean = resendVisible

    /** The opt-in checkbox shows while the number is entered. */
    override fun getCheckboxVisible(): ObservableBoolean = mobileEditable

    override fun getOptionsVisible(): ObservableBoolean = mobileEditable

    override fun getErrorVisible(): ObservableBoolean = errorShown

    override fun getPhoneError(): ObservableField<String> = phoneError

    override fun getErrorMessage(): ObservableField<String> = error

    override fun getClickHandler(): LoginOtpClickHandler = object : LoginOtpClickHandler {
        override fun onBackClick() = close()

        override fun onActionClick() = presenter.resendOtp()

        override fun onCheckboxClick(viewModel: LoginOtpViewModel) = presenter.onToggle(this@MobileVerifyViewModel)

        override fun onSubmitClick() = presenter.onVerifyClicked()

        override fun onErrorTextClick() = presenter.onContactSupport()

        override fun onLinkClick() = presenter.onSkip()
    }

    fun showLoading() {
        loading.set(true)
    }

    fun hideLoading() {
        loading.set(false)
    }

    fun clearError() {
        error.set(null)
    }

    fun updateTimer(timeLeft: String) {
        timerText.set(timeLeft)
        resendVisible.set(otpVisible.get() && timeLeft.isEmpty())
    }

    /** After an OTP was sent: the OTP step shows, the number is fixed and codes may be verified. */
    fun resetState() {
        otpVisible.set(true)
        mobileEditable.set(false)
        verifyAllowed.set(true)
    }

    /** Leaves the OTP step. */
    fun resetOtpState() {
        otpVisible.set(false)
        verifyAllowed.set(false)
        timerText.set("")
        resendVisible.set(false)
    }

    /** Lets the number be edited again. */
    fun resetMobileState() {
        mobileEditable.set(true)
    }

    /** Back: from the OTP step to the number, else the sheet closes. */
    fun close() {
        if (otpVisible.get()) {
            resetOtpState()
            resetMobileState()
        } else {
            dismiss()
        }
    }

    fun dismiss() {
        presenter.postViewEvent(MobileVerifyEvent(1, ""))
    }

    companion object {
        const val MOBILE_PREFIX = "+91"
    }
}
