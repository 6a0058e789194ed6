package core

/** The card page's OTP capture steps: the processing overlay and the end of OTP capture. */
interface OtpCaptureCallback {
    fun showProcessing()

    fun hideProcessing()

    fun onOtpCaptureComplete()
}
