package core

/**
 * The OTP sheet's handlers for the OTP helper view's buttons and timers, under the sheet's names;
 * each event of the view goes to the matching handler.
 */
interface OTPHelperListener : o.OTPHelperListener {
    fun onEnterManuallyClicked()

    /** The view's second manual-entry (close) button. */
    fun onCloseClicked()

    fun onResendClicked()

    fun onAutoSubmitAborted()

    fun onWaitTimerFinished()

    override fun onEnterManually() = onEnterManuallyClicked()

    override fun onSubmit() = onCloseClicked()

    override fun onResend() = onResendClicked()

    override fun onCancelAutoSubmit() = onAutoSubmitAborted()

    override fun onWaitTimeout() = onWaitTimerFinished()
}
