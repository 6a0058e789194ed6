/*
 * Sends the OTP sheet's analytics events through Analytics.trackEvent, each under the category
 * CARD with the card's brand, type and issuer plus fields specific to the event. Every public
 * method fixes its event name and extra fields and then goes through track.
 */
package core

import com.alralin.commons.AuthModel
import o.Analytics

/** Events of the OTP auto-read sheet. */
object OtpAnalytics {

    /**
     * Joins the three card fields with params using map plus, so a key in params named like a card
     * field overrides it; the card fields are sent even when they are null.
     */
    private fun track(authModel: AuthModel, event: String, brand: String?, type: String?, issuer: String?,
                      params: Map<String, Any?> = emptyMap()) =
        Analytics.trackEvent(authModel, event, "CARD",
            mapOf("cardBrand" to brand, "cardType" to type, "cardIssuer" to issuer) + params)

    fun trackOtpSheetShown(authModel: AuthModel, url: String?, brand: String?, type: String?, issuer: String?) =
        track(authModel, "OtpSheetShown", brand, type, issuer, mapOf("url" to url))

    /**
     * Always sent as OtpSubmitted; interactionType travels only as a field, so different
     * interactions share one event name.
     */
    fun trackOtpInteraction(authModel: AuthModel, url: String?, interactionType: String, brand: String?,
                            type: String?, issuer: String?) =
        track(authModel, "OtpSubmitted", brand, type, issuer, mapOf("url" to url, "interactionType" to interactionType))

    fun trackOtpAutoFilled(authModel: AuthModel, url: String?, brand: String?, type: String?, issuer: String?) =
        track(authModel, "OtpAutoFilled", brand, type, issuer, mapOf("url" to url))

    fun trackReadStarted(authModel: AuthModel, hasSmsPermission: Boolean, isSheetShown: Boolean, error: String?,
                         url: String?, brand: String?, type: String?, issuer: String?) =
        track(authModel, "OtpReadStarted", brand, type, issuer,
            mapOf("hasSmsPermission" to hasSmsPermission, "sheetShown" to isSheetShown, "error" to error, "url" to url))

    /**
     * isMatched is sent as otpFound and the params string as paramsNotMatched.
     */
    fun trackSmsParsed(authModel: AuthModel, url: String?, isMatched: Boolean, params: String?, brand: String?,
                       type: String?, issuer: String?) =
        track(authModel, "OtpSmsParsed", brand, type, issuer,
            mapOf("url" to url, "otpFound" to isMatched, "paramsNotMatched" to params))

    fun trackButtonClicked(authModel: AuthModel, label: String, url: String?, brand: String?, type: String?,
                           issuer: String?) =
        track(authModel, "OtpSheetButtonClicked", brand, type, issuer, mapOf("button" to label, "url" to url))

    /**
     * Sends any event name with only the card fields, for events that need no extra data.
     */
    fun trackEvent(authModel: AuthModel, event: String, brand: String?, type: String?, issuer: String?) =
        track(authModel, event, brand, type, issuer)
}
