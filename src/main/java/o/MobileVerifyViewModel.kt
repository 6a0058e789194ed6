package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Page state of the mobile-verify sheet: the number being entered (with its "+91" prefix), the
 * OTP step, loading, the error text, the resend timer text and the opt-in toggle.
 */
class MobileVerifyViewModel(
    private val presenter: MobileVerifyPresenter,
    private val resourceProvider: ResourceProvider
) : BaseObservable() {

    private val mobile = ObservableField(MOBILE_PREFIX)
    private val error = ObservableField<String>()
    private val toggle = ObservableField(true)
    private val verifyAllowed = ObservableBoolean(false)

    val loading = ObservableBoolean(false)
    val otpVisible = ObservableBoolean(false)
    val mobileEditable = ObservableBoolean(true)
    val timerText = ObservableField("")

    val contract: MobileVerifyContract get() = presenter

    fun mobileField(): ObservableField<String> = mobile

    fun errorMessage(): ObservableField<String> = error

    fun toggleState(): ObservableField<Boolean> = toggle

    /** True once an OTP has been sent, so an entered code may be verified. */
    fun verifyEnabled(): ObservableBoolean = verifyAllowed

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
