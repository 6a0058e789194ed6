/*
 * Each public method names one event and passes its own flags to the private track. track adds the
 * bank code and sends everything through Analytics.trackEvent under the NETBANKING category.
 */
package shared

import com.alralin.commons.AuthModel
import o.Analytics

/** Events of the net-banking login assist. */
object NetBankingAnalytics {

    /**
     * The bank code map comes first and params is added after it, so a params entry named bankCode
     * would replace it. None of the callers here pass one.
     */
    private fun track(authModel: AuthModel, event: String, bankCode: String, params: Map<String, Any?>) =
        Analytics.trackEvent(authModel, event, "NETBANKING", mapOf("bankCode" to bankCode) + params)

    fun logCheckpointReached(authModel: AuthModel, bankCode: String, isLoggedIn: Boolean) =
        track(authModel, "NetBankingCheckpointReached", bankCode, mapOf("isLoggedIn" to isLoggedIn))

    fun logCustomerIdAction(authModel: AuthModel, bankCode: String, remember: Boolean, isNextClicked: Boolean) =
        track(authModel, "NetBankingCustomerIdAction", bankCode,
            mapOf("rememberCustomerId" to remember, "nextClicked" to isNextClicked))

    fun logCustomerIdFocused(authModel: AuthModel, bankCode: String, isSaved: Boolean) =
        track(authModel, "NetBankingCustomerIdFocused", bankCode, mapOf("isCustomerIdSaved" to isSaved))

    /**
     * found and the three missing flags are passed separately, so the event records them as given
     * and derives none of them from the others.
     */
    fun logLoginElements(authModel: AuthModel, found: Boolean, url: String, bankCode: String,
                         submitButtonMissing: Boolean, passwordMissing: Boolean, customerIdMissing: Boolean) =
        track(authModel, "NetBankingLoginElements", bankCode, mapOf("found" to found, "url" to url,
            "submitButtonMissing" to submitButtonMissing, "passwordMissing" to passwordMissing,
            "customerIdMissing" to customerIdMissing))

    fun logPasswordAction(authModel: AuthModel, bankCode: String, isPasswordVisible: Boolean, isLoginClicked: Boolean) =
        track(authModel, "NetBankingPasswordAction", bankCode,
            mapOf("passwordVisible" to isPasswordVisible, "loginClicked" to isLoginClicked))

    /**
     * Sends only the bank code, since an empty params map adds nothing.
     */
    fun logPasswordFocused(authModel: AuthModel, bankCode: String) =
        track(authModel, "NetBankingPasswordFocused", bankCode, emptyMap())

    fun logWebSubmitClicked(authModel: AuthModel, bankCode: String, remember: Boolean) =
        track(authModel, "NetBankingWebSubmitClicked", bankCode, mapOf("rememberCustomerId" to remember))
}
