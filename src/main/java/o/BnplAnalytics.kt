/*
 * Sends pay-later analytics events. Each public method picks an event name and a map of its own
 * fields, then hands both to send. send adds them to the common parameters from baseParams and
 * passes the result to the event tracker. Request events add no fields of their own. Each status
 * event name is shared by a success variant and a failure variant, and the failure variant also
 * sends errorCode. Nothing is kept between calls.
 */
package o

import com.alralin.commons.AuthModel
import core.TrackerHolder.Companion as EventTracker

/**
 * Pay-later (LazyPay) events: eligibility, unlink, payment start and auto-debit. Each starts from
 * the common fields; failures add the server's error code and description.
 */
object BnplAnalytics : BrowserActionsFallbackMenuUi {

    /**
     * The extra map is copied in after the common fields with putAll, so an extra key that matches
     * a common one replaces its value in the sent event.
     */
    private fun send(name: String, model: AuthModel, extra: Map<String, Any?>) =
        EventTracker.track(name, baseParams(model).apply { putAll(extra) })

    fun logEligibilityRequest(model: AuthModel) = send("PayLaterEligibilityRequested", model, emptyMap())

    fun logEligibilityResult(model: AuthModel, isEligible: Boolean?, isLinked: Boolean?, description: String? = null) =
        send("PayLaterEligibilityStatus", model,
            mapOf("isEligible" to isEligible, "isLinked" to isLinked, "description" to description))

    /**
     * Both flags are non-null here, unlike logEligibilityResult, whose flags may be null.
     */
    fun logEligibilityFailure(model: AuthModel, isEligible: Boolean, isLinked: Boolean, code: String?, description: String?) =
        send("PayLaterEligibilityStatus", model,
            mapOf("isEligible" to isEligible, "isLinked" to isLinked, "errorCode" to code, "description" to description))

    fun logUnlinkRequest(model: AuthModel) = send("PayLaterDelinkRequested", model, emptyMap())

    fun logUnlinkResult(model: AuthModel, isDelinked: Boolean, description: String? = null) =
        send("PayLaterDelinkStatus", model, mapOf("isDelinked" to isDelinked, "description" to description))

    fun logUnlinkFailure(model: AuthModel, isDelinked: Boolean, code: String?, description: String?) =
        send("PayLaterDelinkStatus", model,
            mapOf("isDelinked" to isDelinked, "errorCode" to code, "description" to description))

    fun logInitiatePaymentResult(model: AuthModel, txnRefNo: String?, dueDate: String?, description: String? = null) =
        send("PayLaterPaymentInitiated", model,
            mapOf("txnRefNo" to txnRefNo, "dueDate" to dueDate, "description" to description))

    fun logInitiatePaymentFailure(model: AuthModel, txnRefNo: String?, dueDate: String?, code: String?, description: String?) =
        send("PayLaterPaymentInitiated", model,
            mapOf("txnRefNo" to txnRefNo, "dueDate" to dueDate, "errorCode" to code, "description" to description))

    fun logAutoDebitRequest(model: AuthModel, txnRefNo: String?, dueDate: String?, isSuccess: Boolean) =
        send("PayLaterAutoDebitRequested", model,
            mapOf("txnRefNo" to txnRefNo, "dueDate" to dueDate, "isSuccess" to isSuccess))

    /**
     * code and description default to null, so a plain success call still lists errorCode and
     * description in its extra map, with null values.
     */
    fun logAutoDebitResult(
        model: AuthModel, txnRefNo: String?, dueDate: String?, isSuccess: Boolean,
        code: String? = null, description: String? = null
    ) = send("PayLaterAutoDebitStatus", model,
        mapOf("txnRefNo" to txnRefNo, "dueDate" to dueDate, "isSuccess" to isSuccess, "errorCode" to code,
            "description" to description))
}
