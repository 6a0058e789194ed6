/*
 * Sends the OTP capture events of the net-banking page through Analytics.trackEvent under the
 * NETBANKING category. The nullable arguments go into the property maps as they are, null
 * included.
 */
package shared

import com.alralin.commons.AuthModel
import o.Analytics

/** OTP capture events of the net-banking page. */
object PaymentAnalytics {

    /**
     * Takes the event name from the caller and attaches no properties.
     */
    fun logEvent(authModel: AuthModel, event: String) = Analytics.trackEvent(authModel, event, "NETBANKING")

    fun logOtpCaptureResult(authModel: AuthModel, isTimedOut: Boolean, isFound: Boolean, missing: String?,
                            url: String?) =
        Analytics.trackEvent(authModel, "OtpElementsCheck", "NETBANKING",
            mapOf("isTimedOut" to isTimedOut, "elementsFound" to isFound, "paramsNotMatched" to missing, "url" to url))

    fun logOtpParsed(authModel: AuthModel, url: String?, otpFound: Boolean, params: String?) =
        Analytics.trackEvent(authModel, "OtpRead", "NETBANKING",
            mapOf("url" to url, "otpFound" to otpFound, "paramsNotMatched" to params))
}
