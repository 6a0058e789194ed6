package o

import com.alralin.commons.AuthModel
import com.alralin.commons.paylater.PayLaterEnum

/** Events of the pay-later OTP step, sent like the wallet events with the pay-later name. */
object PayLaterAnalytics {

    private val name = PayLaterEnum.LAZY_PAY.displayName

    private fun params(transactionRefNo: String, dueDate: String) =
        mapOf<String, Any?>("transactionRefNo" to transactionRefNo, "dueDate" to dueDate)

    fun trackResendOtp(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        Analytics.trackEvent(authModel, "PayLaterResendOtp", name, params(transactionRefNo, dueDate))

    fun trackPayWithOtp(authModel: AuthModel, transactionRefNo: String, dueDate: String) =
        Analytics.trackEvent(authModel, "PayLaterPayWithOtp", name, params(transactionRefNo, dueDate))

    /** The outcome of paying with the OTP; errorCode and errorMessage are set when it failed. */
    fun trackPayWithOtpResult(authModel: AuthModel, transactionRefNo: String, dueDate: String, isOtpEntered: Boolean,
                              errorCode: String? = null, errorMessage: String? = null) =
        Analytics.trackEvent(authModel, "PayLaterPayWithOtpStatus", name, params(transactionRefNo, dueDate) + mapOf(
            "isOtpEntered" to isOtpEntered,
            "isSuccess" to (errorCode == null && errorMessage == null),
            "errorCode" to errorCode,
            "errorMessage" to errorMessage
        ))
}
