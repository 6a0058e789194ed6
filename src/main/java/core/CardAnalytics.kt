/*
 * Sends card-payment and add-card analytics. Each public method builds a parameter map from its
 * arguments and hands it to track, which passes it with an event name to Analytics.trackEvent
 * under the fixed category "CARD". Card brand, type and issuer travel together through cardParams,
 * and the add-card events add the consent flow and BIN through binParams. The object holds no
 * state, so the methods can be called in any order. Parameter maps are merged with +, so on a
 * shared key the right-hand map's value wins.
 */
package core

import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.AuthModel
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import o.Analytics

/** Events of the card payment page (save card, 3-D Secure page, OTP capture, result). */
object CardAnalytics {

    /**
     * Nulls stay in the map as entries: a null brand gives {cardBrand=null, cardType=...,
     * cardIssuer=...}, not a map without that key.
     */
    private fun cardParams(brand: String?, type: String?, issuer: String?) =
        mapOf("cardBrand" to brand, "cardType" to type, "cardIssuer" to issuer)

    /**
     * params defaults to null, so events called without parameters, such as CardDetailsShown, pass
     * null rather than an empty map.
     */
    private fun track(authModel: AuthModel, event: String, params: Map<String, Any?>? = null) =
        Analytics.trackEvent(authModel, event, "CARD", params)

    fun trackSaveCardSuccess(authModel: AuthModel) = track(authModel, "SaveCardStatus", mapOf("isSuccess" to true))

    fun trackSaveCardFailure(authModel: AuthModel, message: String?) =
        track(authModel, "SaveCardStatus", mapOf("isSuccess" to false, "responseMessage" to message))

    fun trackAcsSuccess(authModel: AuthModel) = track(authModel, "CardAcsStatus", mapOf("isSuccess" to true))

    fun trackAcsFailure(authModel: AuthModel, message: String?) =
        track(authModel, "CardAcsStatus", mapOf("isSuccess" to false, "responseMessage" to message))

    /**
     * Adds the OTP-check fields to the card fields; the missing argument is sent under the key
     * paramsNotMatched.
     */
    fun trackOtpElements(authModel: AuthModel, isTimedOut: Boolean, isFound: Boolean, missing: String?, url: String?,
                         brand: String?, type: String?, issuer: String?) =
        track(authModel, "OtpElementsCheck", cardParams(brand, type, issuer) +
            mapOf("isTimedOut" to isTimedOut, "elementsFound" to isFound, "paramsNotMatched" to missing, "url" to url))

    /**
     * Here the caller chooses the event name, and only the three card fields are attached.
     */
    fun trackEvent(authModel: AuthModel, event: String, brand: String?, type: String?, issuer: String?) =
        track(authModel, event, cardParams(brand, type, issuer))

    fun trackPageLoaded(authModel: AuthModel, url: String?, brand: String?, type: String?, issuer: String?) =
        track(authModel, "CardPageLoaded", cardParams(brand, type, issuer) + mapOf("url" to url))

    /**
     * sms is sent under paramsNotMatched, the same key that trackOtpElements uses for its missing
     * argument.
     */
    fun trackOtpRead(authModel: AuthModel, url: String?, otp: Boolean, sms: String?) =
        track(authModel, "OtpRead", mapOf("url" to url, "otpFound" to otp, "paramsNotMatched" to sms))

    /**
     * The two enums are sent by their constant names as strings. autoOTP is false when the caller
     * leaves it out.
     */
    fun trackPaymentResult(authModel: AuthModel, started: CardTransactionType, ended: PaymentStatus,
                           autoOTP: Boolean = false) =
        track(authModel, "CardPaymentStatus",
            mapOf("transactionType" to started.name, "status" to ended.name, "autoOtp" to autoOTP))

    // Add-card screen: details shown, BIN looked up, consent and tokenisation sheets, submit.

    private fun binParams(flow: CardConsentFlowEnum?, bin: String?, brand: String?, issuer: String?, type: String?) =
        cardParams(brand, type, issuer) + mapOf("flow" to flow?.name, "bin" to bin)

    /**
     * Passes no parameters, so track sends null params.
     */
    fun showCardDetails(authModel: AuthModel) = track(authModel, "CardDetailsShown")

    /**
     * Sends CardSubmitted with the submit flags; consentType goes out as its enum name.
     */
    fun showLoading(authModel: AuthModel, isSavedCard: Boolean, isAddCardOnly: Boolean, isAutoOtp: Boolean,
                    consentType: ConsentType, isFirstAttempt: Boolean) =
        track(authModel, "CardSubmitted", mapOf("isSavedCard" to isSavedCard, "isAddCardOnly" to isAddCardOnly,
            "autoOtp" to isAutoOtp, "consentType" to consentType.name, "isFirstAttempt" to isFirstAttempt))

    /**
     * preSelected is sent as preSelectConsent next to the BIN, card fields and consent type.
     */
    fun showForBin(authModel: AuthModel, consentType: ConsentType, flow: CardConsentFlowEnum, bin: String?,
                   brand: String?, issuer: String?, type: String?, preSelected: Boolean) =
        track(authModel, "CardBinFetched", binParams(flow, bin, brand, issuer, type) +
            mapOf("consentType" to consentType.name, "preSelectConsent" to preSelected))

    /**
     * flow is passed as null, so this event carries a flow entry whose value is null.
     */
    fun showKnowMore(authModel: AuthModel, consentType: ConsentType, bin: String?, brand: String?, issuer: String?, type: String?) =
        track(authModel, "TokenisationKnowMore", binParams(null, bin, brand, issuer, type) + mapOf("consentType" to consentType.name))

    /**
     * Sends TokenisationConsentChanged with both the checked and the visible state.
     */
    fun showConsentHidden(authModel: AuthModel, flow: CardConsentFlowEnum, isChecked: Boolean, isVisible: Boolean,
                          bin: String?, brand: String?, issuer: String?, type: String?) =
        track(authModel, "TokenisationConsentChanged", binParams(flow, bin, brand, issuer, type) +
            mapOf("isChecked" to isChecked, "isVisible" to isVisible))

    fun showConsent(authModel: AuthModel, flow: CardConsentFlowEnum, isChecked: Boolean, bin: String?, brand: String?,
                    issuer: String?, type: String?) =
        track(authModel, "TokenisationConsentSheetAction", binParams(flow, bin, brand, issuer, type) + mapOf("isChecked" to isChecked))

    fun showTokenisationSheet(authModel: AuthModel, flow: CardConsentFlowEnum, bin: String?, brand: String?, issuer: String?, type: String?) =
        track(authModel, "TokenisationConsentSheetShown", binParams(flow, bin, brand, issuer, type))

    fun showFinalAppeal(authModel: AuthModel, flow: CardConsentFlowEnum, bin: String?, brand: String?, issuer: String?, type: String?) =
        track(authModel, "TokenisationFinalAppealShown", binParams(flow, bin, brand, issuer, type))

    /**
     * Sends TokenisationFinalAppealAction with isSecurePay added to the BIN fields.
     */
    fun showCardAction(authModel: AuthModel, flow: CardConsentFlowEnum, isSecurePay: Boolean, bin: String?, brand: String?,
                       issuer: String?, type: String?) =
        track(authModel, "TokenisationFinalAppealAction", binParams(flow, bin, brand, issuer, type) + mapOf("isSecurePay" to isSecurePay))

    /**
     * Reads the card fields from binInfo's metadata through safe calls. A null binInfo or a null
     * binMetaData makes those fields and bin null, while isAnotherCard is still sent.
     */
    fun dismissSheet(authModel: AuthModel, binInfo: BinInfo?, isAnotherCard: Boolean) =
        track(authModel, "CardDownHealthAction", cardParams(binInfo?.binMetaData?.brand, binInfo?.binMetaData?.cardType,
            binInfo?.binMetaData?.issuer) + mapOf("bin" to binInfo?.bin, "isAnotherCard" to isAnotherCard))

    /**
     * Sends exactly the same SaveCardStatus success event as trackSaveCardSuccess, so analytics
     * cannot tell the two calls apart.
     */
    fun cardAdded(authModel: AuthModel) = trackSaveCardSuccess(authModel)
}
