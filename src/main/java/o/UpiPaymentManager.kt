/*
 * Wraps one payment SDK instance in a process-wide singleton that turns app calls into SDK
 * requests and turns the SDK's JSON events back into typed listener callbacks. Each public flow
 * stores the activity, request string, checksum and its own listener in shared fields, then hands
 * a request object to the SDK through withHyperServices. SDK replies arrive in onEvent, which
 * dispatches on the "event" name and the payload "action" to one handler per flow. The handlers
 * decode the shared base64Request into an auth model, call UpiRelay for extra data, and report
 * through the listener stored earlier. Account lookups made while initializing is true wait in
 * pendingRequests until the initiate result.
 */
package o

import android.app.Activity
import android.content.Intent
import android.util.Pair

import androidx.fragment.app.FragmentActivity

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.BankHealthStatus
import com.alralin.commons.upi.OnboardUserResponse
import com.alralin.commons.upi.Status
import com.alralin.commons.upi.UserAccountResponse
import com.alralin.commons.upi.VpaAccount
import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.google.gson.Gson

import `in`.dortarix.hypersdk.data.DortarixResponseHandler
import `in`.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.dortarix.services.HyperServices

import java.util.LinkedList
import java.util.Queue

import org.json.JSONObject

object UpiPaymentManager: HyperPaymentsCallbackAdapter(), ActivityResultListener {

    /**
     * Built on first access by BuildComponentsClosure2. The type is nullable, and every SDK call
     * below goes through a safe call, so while it is null those calls are skipped with no
     * callback.
     */
    internal val hyperServices: HyperServices? by lazy(BuildComponentsClosure2)
    /**
     * While true, getUserAccount queues instead of calling the SDK. onEvent clears it on
     * "initiate_result" before the queue is flushed.
     */
    internal var initializing = false
    /**
     * Each flow has a single listener slot. A second call of the same kind replaces the first
     * listener before the first result arrives, so only the latest caller is answered. reset
     * clears all five slots.
     */
    internal var linkListener: ResponseListener<Boolean>? = null
    internal var onboardListener: ResponseListener<OnboardUserResponse>? = null
    internal var accountListener: ResponseListener<UserAccountResponse>? = null
    internal var paymentListener: ResponseListener<PaymentResult>? = null
    private var managementListener: ResponseListener<Status>? = null
    // Account requests made while the SDK is still initializing; replayed after "initiate_result"
    internal var pendingRequests: Queue<Triple<FragmentActivity, Pair<String, String>, ResponseListener<UserAccountResponse>>>? = LinkedList()
    /**
     * Decides where an "onboardingAndPay" result goes: to handleOnboard when true, otherwise to
     * handlePayment. It is cleared on first use, so only one result is treated as onboarding.
     */
    internal var pendingOnboarding = false
    internal var activity: FragmentActivity? = null
    /**
     * handlePayment verifies the transaction only when this is non-null. Otherwise a successful
     * payment event gives no callback.
     */
    internal var customerId: String? = null
    /**
     * Overwritten by every flow. The handlers and the "session_expired" restart read whichever
     * request came last, not the one matching the event.
     */
    internal var checksum: String? = null
    internal var base64Request: String? = null

    // Runs the action only when the SDK instance is available
    private fun withHyperServices(action: (HyperServices) -> Unit) {
        hyperServices?.let { action(it) }
    }

    /**
     * The listener is stored before the SDK is called, so an "initiate_result" that arrives at
     * once still finds it.
     */
    fun initiate(merchantKey: String, accountKey: String, merchantCustomerId: String, responseListener: ResponseListener<Boolean>) {
        linkListener = responseListener
        withHyperServices(BuildComponentsClosure3(merchantCustomerId, accountKey, merchantKey, responseListener))
    }

    /**
     * The shared fields are set even when the call is queued. flushPending calls this method
     * again, which sets them once more. Example: with two calls queued during init, the replay
     * runs first then second, so accountListener and base64Request end as the second call's
     * values.
     */
    fun getUserAccount(activity: FragmentActivity, base64Request: String, checksum: String, responseListener: ResponseListener<UserAccountResponse>) {
        this.activity = activity
        this.base64Request = base64Request
        this.checksum = checksum
        accountListener = responseListener
        if (initializing) {
            // The queue is declared nullable, so the safe call is kept.
            pendingRequests?.add(Triple(activity, Pair(base64Request, checksum), responseListener))
        } else {
            withHyperServices(BuildComponentsClosure(base64Request, checksum, responseListener, activity))
        }
    }

    /**
     * The SDK answers this flow with the "onboardingAndPay" action. It reaches onboardListener
     * only while pendingOnboarding is true.
     */
    fun onboardUser(activity: FragmentActivity, base64Request: String, checksum: String, responseListener: ResponseListener<OnboardUserResponse>) {
        this.activity = activity
        this.base64Request = base64Request
        this.checksum = checksum
        onboardListener = responseListener
        withHyperServices(BuildComponentsClosure5(base64Request, checksum, responseListener, activity))
    }

    /**
     * All account details are passed through as strings, unchanged, together with the two flags.
     * The result event is handled by handlePayment unless pendingOnboarding is set.
     */
    fun addAccountAndPay(
            activity: FragmentActivity,
            base64Request: String,
            checksum: String,
            accountRefId: String,
            ifsc: String,
            bankName: String,
            bankCode: String,
            accountType: String,
            deviceFingerPrint: String,
            customerMobileNumber: String,
            bankAccountUniqueId: String,
            maskedAccountNumber: String,
            mpinLength: String,
            mpinSet: String,
            isPrimary: String,
            otpLength: String,
            atmPinLength: String,
            vpa: String,
            isOnboarding: Boolean,
            showStatusScreen: Boolean,
            responseListener: ResponseListener<PaymentResult>
    ) {
        this.activity = activity
        this.base64Request = base64Request
        this.checksum = checksum
        paymentListener = responseListener
        withHyperServices(
                BuildComponentsClosure6(
                        base64Request,
                        vpa,
                        accountRefId,
                        ifsc,
                        bankName,
                        bankCode,
                        accountType,
                        deviceFingerPrint,
                        customerMobileNumber,
                        bankAccountUniqueId,
                        maskedAccountNumber,
                        mpinLength,
                        mpinSet,
                        isPrimary,
                        otpLength,
                        atmPinLength,
                        checksum,
                        responseListener,
                        activity,
                        isOnboarding,
                        showStatusScreen
                )
        )
    }

    fun manageAccount(activity: FragmentActivity, base64Request: String, checksum: String, responseListener: ResponseListener<Status>) {
        this.activity = activity
        this.base64Request = base64Request
        this.checksum = checksum
        managementListener = responseListener
        withHyperServices(BuildComponentsClosure4(base64Request, checksum, responseListener, activity))
    }

    /**
     * Called from onEvent on "session_expired" with the stored request and checksum. Only the
     * request string is handed to the SDK.
     */
    fun restartSession(base64Request: String, checksum: String) {
        withHyperServices(BuildComponentsClosure7(base64Request))
    }

    /**
     * A missing "event" key makes getString throw, and the catch below only prints the stack
     * trace. A malformed event therefore produces no callback. Unlisted event names fall through
     * the when and are ignored.
     */
    override fun onEvent(jsonObject: JSONObject, handler: DortarixResponseHandler?) {
        try {
            when(jsonObject.getString("event")) {
                "initiate_result" -> {
                    // Cleared before the result is reported and the queue flushed, so queued
                    // lookups are not queued again.
                    initializing = false
                    // An initiate event without an object payload is reported as an unknown error.
                    // The queue is flushed either way.
                    jsonObject.optJSONObject("payload")?.let {
                        handleInitiateResult(it)
                    } ?: linkListener?.onEvent(Response.Error(ErrorResult.unknown()))
                    flushPending()
                }
                "process_result" -> {
                    jsonObject.optJSONObject("payload")?.let {
                        // Payloads without an "action", or with an action not listed here, are
                        // dropped silently.
                        if(it.has("action")) {
                            when(it.getString("action")) {
                                "upiGetSessionToken" -> handleUserAccount(jsonObject, it)
                                "onboardingAndPay" -> {
                                    if(pendingOnboarding) {
                                        pendingOnboarding = false
                                        handleOnboard(jsonObject, it)
                                    }
                                    else {
                                        handlePayment(jsonObject)
                                    }
                                }
                                "management" -> handleManagement(jsonObject, it)
                            }
                        }
                    }
                }
                "log_stream" -> jsonObject.optJSONObject("payload")?.let { payload ->
                    UpiPluginLog.log("dortarix_log", mapOf("payload" to payload.toString()))
                }
                "session_expired" -> {
                    // The restart happens only when both a request and a checksum are stored.
                    // After reset, base64Request is null, so an expired session is not restarted.
                    base64Request?.let { request ->
                        checksum?.let { hash ->
                            restartSession(request, hash)
                        }
                    }
                }
                "show_loader" -> {}
                "hide_loader" -> {}
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun flushPending() {
        // Every queued request is replayed in order. Since initializing is already false, each
        // call goes straight to the SDK.
        generateSequence { pendingRequests?.poll() }.forEach {
            val base64AndChecksum = it.second
            getUserAccount(it.first, base64AndChecksum.first, base64AndChecksum.second, it.third)
        }
    }

    /**
     * Here success is read from the payload's own "error" flag. The process handlers instead read
     * it from the outer event.
     */
    private fun handleInitiateResult(it: JSONObject) {
        if(isSuccess(it)) {
            linkListener?.onEvent(Response.Complete(true))
        }
        else {
            linkListener?.onEvent(Response.Error(toErrorResult(it)))
        }
    }

    /**
     * Success is judged on the outer event, while the account data is parsed from the action
     * payload with Gson. A successful result is then enriched with bank health before it is
     * reported.
     */
    private fun handleUserAccount(jsonObject: JSONObject, actionPayload: JSONObject) {
        if(isSuccess(jsonObject)) {
            val data = Gson().fromJson(actionPayload.toString(), UserAccountResponse::class.java)
            val authModel = base64Request?.asAuthModel()
            authModel?.apply {
                // The bank codes sent are the first four characters of each IFSC, or "" when the
                // IFSC is null. For example, "ABCD0123456" becomes "ABCD".
                UpiRelay.relayAvailability(
                    merchantKey,
                    accountKey,
                    data.vpaAccounts.map { it.account.ifsc?.substring(0,4) ?: "" },
                    emptyList(),
                    object: ResponseListener<GetUpiPluginHealthDetailsQuery.Data> {
                        override fun onEvent(response: Response<GetUpiPluginHealthDetailsQuery.Data>) {
                            when(response) {
                                Response.Loading -> {}
                                is Response.Complete -> {
                                    // Health entries are paired with accounts by position. An
                                    // entry is applied only when its instrument equals that
                                    // account's bank code. Otherwise the account keeps its
                                    // original fields.
                                    response.data
                                        .upiPluginInstrumentDetails?.let { bundle ->
                                            data.vpaAccounts.forEachIndexed { index: Int, vpaAccount: VpaAccount ->
                                                if(vpaAccount.account.ifsc?.substring(0,4) == bundle[index].instrument) {
                                                    vpaAccount.account.bankLogoUrl = bundle[index].logo
                                                    vpaAccount.account.healthStatus = BankHealthStatus.safeValueOf(bundle[index].health?.status?.rawValue)
                                                    vpaAccount.account.healthStatusMessage = bundle[index].health?.message
                                                }
                                            }
                                        }
                                    accountListener?.onEvent(Response.Complete(data))
                                }
                                is Response.Error -> {
                                    // A failed health lookup still completes with the unenriched
                                    // data, so the account fetch does not fail because of it.
                                    accountListener?.onEvent(Response.Complete(data))
                                }
                            }
                        }
                    }
                )
            }
        }
        else {
            accountListener?.onEvent(Response.Error(toErrorResult(jsonObject)))
        }
    }

    /**
     * Works like handleUserAccount, but reads the accounts from the nested sessionTokenResponse
     * and reports to onboardListener.
     */
    private fun handleOnboard(jsonObject: JSONObject, actionPayload: JSONObject) {
        if(isSuccess(jsonObject)) {
            val data = Gson().fromJson(actionPayload.toString(), OnboardUserResponse::class.java)
            val authModel = base64Request?.asAuthModel()
            authModel?.apply {
                UpiRelay.relayAvailability(
                    merchantKey,
                    accountKey,
                    data.sessionTokenResponse.vpaAccounts.map { it.account.ifsc?.substring(0,4) ?: "" },
                    emptyList(),
                    object: ResponseListener<GetUpiPluginHealthDetailsQuery.Data> {
                        override fun onEvent(response: Response<GetUpiPluginHealthDetailsQuery.Data>) {
                            when(response) {
                                Response.Loading -> {}
                                is Response.Complete -> {
                                    response.data
                                        .upiPluginInstrumentDetails?.let { bundle ->
                                            data.sessionTokenResponse.vpaAccounts.forEachIndexed { index: Int, vpaAccount: VpaAccount ->
                                                if(vpaAccount.account.ifsc?.substring(0,4) == bundle[index].instrument) {
                                                    vpaAccount.account.bankLogoUrl = bundle[index].logo
                                                    vpaAccount.account.healthStatus = BankHealthStatus.safeValueOf(bundle[index].health?.status?.rawValue)
                                                    vpaAccount.account.healthStatusMessage = bundle[index].health?.message
                                                }
                                            }
                                        }
                                    onboardListener?.onEvent(Response.Complete(data))
                                }
                                is Response.Error -> {
                                    onboardListener?.onEvent(Response.Complete(data))
                                }
                            }
                        }
                    }
                )
            }
        }
        else {
            onboardListener?.onEvent(Response.Error(toErrorResult(jsonObject)))
        }
    }

    private fun handlePayment(jsonObject: JSONObject) {
        if(isSuccess(jsonObject)) {
            // On success the transaction is confirmed through UpiRelay.relayProfileLoading. The
            // SDK event alone is not reported. The payment listener gets the verified result
            // converted by toPaymentResult.
            base64Request?.asAuthModel()?.takeIf { customerId != null }?.apply {
                UpiRelay.relayProfileLoading(
                    accountKey, merchantKey, customerId?: "",
                    object: ResponseListener<VerifyAndUpdateTxnMutation.Data> {
                        override fun onEvent(response: Response<VerifyAndUpdateTxnMutation.Data>) {
                            when(response) {
                                Response.Loading -> {}
                                is Response.Complete -> {
                                    response.data
                                        .verifyAndUpdateTxn.paymentResult?.let {
                                            // A completed verification without a paymentResult is
                                            // reported as an unknown error, not as success.
                                            paymentListener?.onEvent(Response.Complete(it.toPaymentResult()))
                                        } ?: paymentListener?.onEvent(Response.Error(ErrorResult.unknown()))
                                }
                                is Response.Error -> {
                                    // The relay's throwable is passed on as it stands, instead of
                                    // being built from the event.
                                    paymentListener?.onEvent(Response.Error(response.throwable))
                                }
                            }
                        }
                    }
                )
            }
        }
        else {
            paymentListener?.onEvent(Response.Error(toErrorResult(jsonObject)))
        }
    }

    private fun handleManagement(jsonObject: JSONObject, it: JSONObject) {
        if(isSuccess(jsonObject)) {
           // A missing "status" becomes "" through optString before it is passed to
           // Status.safeValueOf.
           managementListener?.onEvent(Response.Complete(
               Status.safeValueOf(it.optString("status"))
           ))
        }
        else {
            managementListener?.onEvent(Response.Error(toErrorResult(jsonObject)))
        }
    }

    private fun isSuccess(jsonObject: JSONObject): Boolean {
        // optBoolean returns false when "error" is absent or not a boolean, so an event with no
        // error flag counts as success.
        return !jsonObject.optBoolean("error")
    }

    /**
     * The error code and message fall back to "" when absent. For example,
     * {"error":true,"errorCode":"E1"} gives ErrorResult("E1", ""). When the flag is not true, the
     * result is ErrorResult.unknown().
     */
    private fun toErrorResult(result: JSONObject): ErrorResult {
        return if(result.optBoolean("error")) {
            ErrorResult(result.optString("errorCode"), result.optString("errorMessage"))
        }
        else ErrorResult.unknown()
    }

    /**
     * Returns the SDK's answer, or false when there is no instance, so the caller falls back to
     * its own back handling.
     */
    fun onBackPressed() = hyperServices?.onBackPressed() ?: false

    fun onRequestPermissionsResult(activity: Activity, i: Int, permissions: Array<String>, grantResults: IntArray) {
        hyperServices?.onRequestPermissionsResult(i, permissions, grantResults)
    }

    override fun onActivityResult(activity: Activity, i: Int, i1: Int, intent: Intent?) {
    }

    /**
     * With the listeners cleared, late SDK events find null slots, and the safe calls drop them.
     * The checksum and customerId are left as they are. The SDK instance is told to terminate
     * last.
     */
    fun reset() {
        linkListener = null
        onboardListener = null
        accountListener = null
        paymentListener = null
        managementListener = null
        // The queue is emptied, so requests can still be queued after a reset.
        pendingRequests = LinkedList()
        activity = null
        base64Request = null
        hyperServices?.terminate()
    }

}
