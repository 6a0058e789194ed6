package core

import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.AuthModel
import o.Analytics

/** Events of the card payment page (save card, 3-D Secure page, OTP capture, result). */
object CardAnalytics {

    private fun cardParams(brand: String?, type: String?, issuer: String?) =
        mapOf("cardBrand" to brand, "cardType" to type, "cardIssuer" to issuer)

    private fun track(authModel: AuthModel, event: String, params: Map<String, Any?>? = null) =
        Analytics.trackEvent(authModel, event, "CARD", params)

    fun trackSaveCardSuccess(authModel: AuthModel) = track(authModel, "SaveCardStatus", mapOf("isSuccess" to true))

    fun trackSaveCardFailure(authModel: AuthModel, message: String?) =
        track(authModel, "SaveCardStatus", mapOf("isSuccess" to false, "responseMessage" to message))

    fun trackAcsSuccess(authModel: AuthModel) = track(authModel, "CardAcsStatus", mapOf("isSuccess" to true))

    fun trackAcsFailure(authModel: AuthModel, message: String?) =
        track(authModel, "CardAcsStatus", mapOf("isSuccess" to false, "responseMessage" to message))

    fun trackOtpElements(authModel: AuthModel, isTimedOut: Boolean, isFound: Boolean, missing: String?, url: String?,
                         brand: String?, type: String?, issuer: String?) =
        track(authModel, "OtpElementsCheck", cardParams(brand, type, issuer) +
            mapOf("isTimedOut" to isTimedOut, "elementsFound" to isFound, "paramsNotMatched" to missing, "url" to url))

    fun trackEvent(authModel: AuthModel, event: String, brand: String?, type: String?, issuer: String?) =
        track(authModel, event, cardParams(brand, type, issuer))

    fun trackPageLoaded(authModel: AuthModel, url: String?, brand: String?, type: String?, issuer: String?) =
        track(authModel, "CardPageLoaded", cardParams(brand, type, issuer) + mapOf("url" to url))

    fun trackOtpRead(authModel: AuthModel, url: String?, otp: Boolean, sms: String?) =
        track(authModel, "OtpRead", mapOf("url" to url, "otpFound" to otp, "paramsNotMatched" to sms))

    fun trackPaymentResult(authModel: AuthModel, started: CardTransactionType, ended: PaymentStatus,
                           autoOTP: Boolean = false) =
        track(authModel, "CardPaymentStatus",
            mapOf("transactionType" to started.name, "status" to ended.name, "autoOtp" to autoOTP))
}
