/*
 * Builds analytics payloads for wallet linking, OTP, charge and recharge, payment-provider flows,
 * wallet creation and saved cards, and hands each one to EventTracker.track with an event name.
 * There are two payload bases. The first is baseParams from the implemented interface, which holds
 * merchant, account, user, order id, amount and a fixed source; trackEvent and alraLinParams
 * extend it. The second is txnParams, which holds merchant, account, user, order number and an
 * optional transaction reference, and the transaction events use it. Every call builds a fresh
 * map, so the object keeps no state and its methods can be called in any order. Some event names,
 * such as "WalletLinkStatus" and "WalletChargeStatus", are sent by several methods with different
 * field sets.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import core.TrackerHolder.Companion as EventTracker

/**
 * Gets baseParams as the interface's default method; being an object, it is a single shared
 * instance with no fields.
 */
object Analytics : BrowserActionsFallbackMenuUi {

    /**
     * Generic event tracker
     */
    fun trackEvent(
        authModel: AuthModel,
        eventName: String,
        walletName: String,
        additional: Map<String, Any?>? = null
    ) {
        // baseParams returns a new HashMap on each call, so adding walletName and extra fields
        // here never alters another event's map.
        val map = baseParams(authModel).apply {
            put("walletName", walletName)
            // Extra entries are added last, so a key in additional that matches a base key or
            // "walletName" replaces that value; for example, additional of {"amount" to 5.0} sends
            // 5.0 instead of authModel.amount.
            additional?.let { putAll(it) }
        }
        EventTracker.track(eventName, map)
    }

    /** The generic event under the name the wallet handlers use. */
    fun logEvent(authModel: AuthModel, eventName: String, walletName: String, additional: Map<String, Any?>? = null) =
        trackEvent(authModel, eventName, walletName, additional)

    /** The generic event, as the wallet unlinkers call it. */
    fun track(authModel: AuthModel, event: String, name: String, params: Map<String, Any?>? = null) =
        trackEvent(authModel, event, name, params)

    fun trackWalletLinkStart(authModel: AuthModel, walletName: String) =
        trackEvent(authModel, "WalletLinkStart", walletName)


    fun trackWalletOtpLanded(authModel: AuthModel, walletName: String) =
        trackEvent(authModel, "walletOtpLanded", walletName)

    /**
     * Wallet Number Submitted-timed out/autoRead
     */

    fun trackWalletOtpTimedOut(authModel: AuthModel, walletName: String) =
        trackEvent(authModel, "WalletOtpTimedOut", walletName)

    fun trackWalletOtpAutoRead(authModel: AuthModel, walletName: String) =
        trackEvent(authModel, "WalletOtpAutoRead", walletName)

    /**
     * isResend is sent as the text "true" or "false" rather than as a Boolean, unlike the Boolean
     * flags in the other wallet events.
     */
    fun trackWalletNumberSubmitted(authModel: AuthModel, walletName: String, isResend: Boolean) =
        trackEvent(authModel, "WalletNumberSubmitted", walletName, mapOf("isResend" to isResend.toString()))

    fun trackWalletLinkStatus(
        authModel: AuthModel, walletName: String, validate: WalletOtpValidateMutation.WalletOtpValidate?
    ) {
        // With a response, the debit, recharge and message fields come from the optional nested
        // meta and become null when it is absent. Only a null response produces the fixed fallback
        // of false flags and a 0.0 balance.
        val additional = validate?.let {
            mapOf(
                "isLinkSuccess" to it.isLinked,
                "walletBalance" to it.balance,
                "isDebitPossible" to it.paymentPartnerMeta?.asPhonePeMeta?.debitPossible,
                "isRechargePossible" to it.paymentPartnerMeta?.asPhonePeMeta?.topupPossible,
                "responseMessage" to it.paymentPartnerMeta?.asPhonePeMeta?.displayMessage
            )
        } ?: mapOf(
            "isLinkSuccess" to false,
            "isDebitPossible" to false,
            "isRechargePossible" to false,
            "walletBalance" to 0.0,
            "responseMessage" to null
        )
        trackEvent(
            authModel, "WalletLinkStatus", walletName, additional
        )
    }

    /**
     * Sends the same "WalletLinkStatus" event as trackWalletLinkStatus and
     * trackAmazonPayLinkStatus, but only the link result and balance, so the debit, recharge and
     * message keys are missing here rather than null.
     */
    fun trackWalletLinkStatusWithKyc(
        authModel: AuthModel, walletName: String, dataOtpValidateData: WalletValidateOtpWithKycMutation.WalletValidateOtpWithKyc
    ) {
        val additional = mapOf(
            "isLinkSuccess" to dataOtpValidateData.isLinked,
            "walletBalance" to dataOtpValidateData.balance,
        )
        trackEvent(
            authModel, "WalletLinkStatus", walletName, additional
        )
    }

    fun trackWalletNumberSubmitStatus(
        authModel: AuthModel,
        walletName: String,
        success: Boolean,
        responseMessage: String?
    ) = trackEvent(
        authModel, "WalletNumberSubmitStatus", walletName,
        mapOf(
            "Success" to success,
            "responseMessage" to responseMessage
        )
    )


    /**
     * Unlike baseParams, this map names the order "merchantOrderNo", keeps a null order number as
     * null rather than "", and has no amount or appVersionSource. txnRefNo is left out entirely
     * when null, so txnParams(model, null) has four keys and txnParams(model, "T1") has five.
     */
    fun txnParams(authModel: AuthModel, txnRefNo: String?) =
        hashMapOf<String, String?>().apply {
            put("merchantKey", authModel.merchantKey)
            put("accountKey", authModel.accountKey)
            put("userID", authModel.customer.id)
            put("merchantOrderNo", authModel.orderNumber)
            if (txnRefNo != null) put("txnRefNo", txnRefNo)
        }

    fun trackPaytmPaymentEnd(
        authModel: AuthModel,
        status: String,
        response: String? = null,
        message: String? = null,
        txnRef: String? = null
    ) {
        // response and message are added only when non-null, so a missing value leaves no key at
        // all instead of a null entry.
        val params = txnParams(authModel, txnRef).apply {
            put("paymentProcessingStatus", status)
            response?.let { put("paymentResponse", it) }
            message?.let { put("paymentProcessingStatusMessage", it) }
        }
        EventTracker.track("PaytmPaymentEnd", params)
    }

    /**
     * Sends the same five detail keys as the null-response fallback in trackWalletLinkStatus, but
     * with nulls where that fallback sends false and 0.0.
     */
    fun trackAmazonPayLinkStatus(authModel: AuthModel, isLinkSuccess: Boolean) {
        val additional = mapOf(
            "isLinkSuccess" to isLinkSuccess,
            "walletBalance" to null,
            "isDebitPossible" to null,
            "isRechargePossible" to null,
            "responseMessage" to null
        )
        trackEvent(
            authModel, "WalletLinkStatus", Wallet.AMAZONPAY.name, additional
        )
    }

    /**
     * Turns the flag into the result text "success" or "failed" and sends it through trackResult
     * with no transaction reference.
     */
    fun trackAmazonPayVerifyStatus(authModel: AuthModel, isLinkSuccess: Boolean) =
        trackResult(authModel, if (isLinkSuccess) "success" else "failed", "AmazonPayChargeOthersVerifyStatus")

    fun trackAmazonPayChargeBalanceStatus(authModel: AuthModel, isSufficientBalance: Boolean) {
        val additional = txnParams(authModel, null).apply {
            put("result", "success")
            // The flag is inverted and sent as text, so isSufficientBalance true gives
            // insufficientBalance "false". The result stays "success" whatever the balance.
            put("insufficientBalance", (!isSufficientBalance).toString())
        }
        EventTracker.track("AmazonPayChargeBalanceStatus", additional)
    }

    /**
     * Generic result event on the transaction base: the caller picks both the event name and the
     * result text, and txnRefNo is added only when given.
     */
    fun trackResult(
        authModel: AuthModel, result: String, eventName: String, txnRefNo: String? = null
    ) {
        val additional = txnParams(authModel, txnRefNo).apply {
            put("result", result)
        }
        EventTracker.track(eventName, additional)
    }

    fun trackAmazonPayChargeOthersStatus(
        authModel: AuthModel,
        status: String,
        statusMessage: String?,
        paymentResponse: String?
    ) {
        // statusMessage and paymentResponse add keys only when non-null; status is always present.
        val params = txnParams(authModel, null).apply {
            put("status", status)
            statusMessage?.let { put("statusMessage", it) }
            paymentResponse?.let { put("paymentResponse", it) }
        }
        EventTracker.track("AmazonPayChargeOthersStatus", params)
    }

    fun trackAmazonPayDelinkStart(authModel: AuthModel) =
        trackEvent(authModel, "WalletDelinkStart", Wallet.AMAZONPAY.name)

    /**
     * The charge transaction id is stored under the txnRefNo key of the transaction base.
     */
    fun trackAmazonPayChargeBalanceInit(authModel: AuthModel, chargeTransactionId: String) =
        EventTracker.track("AmazonPayChargeBalanceInit", txnParams(authModel, txnRefNo = chargeTransactionId))

    fun trackAmazonPayChargeOthersInit(authModel: AuthModel, transactionId: String) {
        EventTracker.track("AmazonPayChargeOthersInit", txnParams(authModel, txnRefNo = transactionId))
    }

    fun trackAmazonPayLinkAuth(authModel: AuthModel) =
        EventTracker.track("AmazonPayLinkAuth", txnParams(authModel, null))

    fun trackPaytmPaymentInit(authModel: AuthModel) =
        EventTracker.track("PaytmPaymentInit", txnParams(authModel,null))

    fun trackPaytmPaymentStart(authModel: AuthModel,transactionRefNumber:String) =
        EventTracker.track("PaytmPaymentStart",txnParams(authModel,transactionRefNumber))

    // The Paytm charge outcomes under the names and argument forms o.PaytmPaymentHandler reports them by.
    fun trackPaymentResponse(authModel: AuthModel, status: String, response: String? = null,
                             transactionRefNumber: String? = null, errorDetails: String? = null) =
        trackPaytmPaymentEnd(authModel, status, response, errorDetails, transactionRefNumber)

    /**
     * Sends the same "WalletChargeStatus" event as trackWalletChargeStatus, plus an "amount" key.
     * Because trackEvent adds extra entries last, this amount, null included, replaces the base
     * "amount" taken from authModel.
     */
    fun trackPaymentResult(authModel: AuthModel, walletName: String, success: Boolean, message: String?, amount: Double?) =
        trackEvent(authModel, "WalletChargeStatus", walletName,
            mapOf("isChargeSuccess" to success, "responseMessage" to message, "amount" to amount))

    /** A step's outcome ("Success"/"Failed") under the step's own event name. */
    fun trackPaymentStatus(authModel: AuthModel, status: String, eventName: String, transactionRefNumber: String? = null) =
        EventTracker.track(eventName, txnParams(authModel, transactionRefNumber).apply { put("paymentProcessingStatus", status) })

    /**
     * A null balance still adds the walletBalance key, with a null value.
     */
    fun trackWalletChargeStart(authModel: AuthModel, walletName: String, balance: Double?) =
        trackEvent(authModel, "WalletChargeStart", walletName, mapOf("walletBalance" to balance))

    fun trackWalletChargeStatus(
        authModel: AuthModel,
        walletName: String,
        success: Boolean,
        responseMessage: String?
    ) = trackEvent(
        authModel, "WalletChargeStatus", walletName,
        mapOf(
            "isChargeSuccess" to success,
            "responseMessage" to responseMessage
        )
    )

    /**
     * The recharge amount goes under "rechargeAmount", so the base "amount" from authModel stays
     * as it is.
     */
    fun trackWalletRechargeStart(
        authModel: AuthModel,
        walletName: String,
        requiredAmount: Double?
    ) = trackEvent(
        authModel, "WalletRechargeStart", walletName,
        mapOf("rechargeAmount" to requiredAmount)
    )

    /**
     * Sends rechargeAmount again with the outcome, so the status event can be matched against the
     * start event without looking the start event up.
     */
    fun trackWalletRechargeStatus(
        authModel: AuthModel,
        walletName: String,
        success: Boolean,
        responseMessage: String?,
        rechargeAmount: Double?
    ) = trackEvent(
        authModel, "WalletRechargeStatus", walletName,
        mapOf(
            "isRechargeSuccess" to success,
            "responseMessage" to responseMessage,
            "rechargeAmount" to rechargeAmount
        )
    )


    /** ============================
     * AlraLin (Create Wallet)
     * ============================ */

    // Base params for all CW events
    private fun alraLinParams(model: AuthModel, isJitEligible: Boolean) =
        baseParams(model).apply {
            // Every AlraLin event carries this wallet name and the eligibility flag under the
            // snake_case key "is_jit_eligible", unlike the camelCase keys elsewhere.
            put("walletName", Wallet.ALRALIN.name)
            // The flag is stored as a Boolean value, not as text.
            put("is_jit_eligible", isJitEligible)
        }

    // Request Wallet Create (OTP landed)
    fun trackCreateWalletOtpLanded(
        authModel: AuthModel,
        isJitEligible: Boolean,
        dream11winningsBalance: Double?,
    ) {
        // withdrawalAmount repeats authModel.amount, which the base already sends under "amount",
        // so the same value appears under both keys.
        val params = alraLinParams(authModel, isJitEligible).apply {
            put("withdrawalAmount", authModel.amount)
            put("dream11winningsBalance",dream11winningsBalance)
        }
        EventTracker.track("CreateWalletOTPLanded", params)
    }

    // OTP Landed + Interacted
    fun trackCreateWalletOtpInteracted(
        authModel: AuthModel,
        interaction: String,
        otpAutoRead: Boolean?,
        isJitEligible: Boolean,
        dream11winningsBalance: Double?,
    ) {
        val params = alraLinParams(authModel, isJitEligible).apply {
            put("withdrawalAmount", authModel.amount)
            put("selection", interaction)
            // otpAutoRead is nullable; a null still adds the key with a null value.
            put("isOtpAutoRead", otpAutoRead)
            put("dream11winningsBalance",dream11winningsBalance)
        }
        EventTracker.track("CreateWalletOTPInteracted", params)
    }

    // OTP Error
    fun trackOtpError(authModel: AuthModel, isJitEligible: Boolean, source: String) {
        val params = alraLinParams(authModel, isJitEligible).apply {
            // Error events carry only the base fields, the AlraLin fields and where the error
            // came from.
            put("source", source)
        }
        // Sent under the event name "OTPError" alone, so the source field is the only thing that
        // tells one error origin from another.
        EventTracker.track("OTPError", params)
    }

    // Creating Wallet Screen Landed
    fun trackCreatingWalletScreenLanded(authModel: AuthModel, isJitEligible: Boolean) {
        // Carries only the base and AlraLin fields, with no extra values.
        val params = alraLinParams(authModel, isJitEligible)
        // The map is used exactly as alraLinParams returns it.
        EventTracker.track("CreatingWalletScreenLanded", params)
    }

    // Onboarding Status Landed
    fun trackCreateWalletOnboardingStatusLanded(
        authModel: AuthModel,
        isJitEligible: Boolean,
        wrapperOrderId: String?,
        success: Boolean,
        errorType: String?,
        totalWalletBalance: Double?,
        dreamXWalletBalance: Double? = null,
        dream11winningsBalance: Double? = null,
        bonus: Double? = null
    ) {
        val params = alraLinParams(authModel, isJitEligible).apply {
            put("totalWalletBalance", totalWalletBalance)
            put("dreamXwalletBalance", dreamXWalletBalance)
            put("bonus", bonus)
            put("dream11winningsBalance", dream11winningsBalance)
            // Here status is the text "success" or "failure", while
            // trackCreateWalletOnboardingStatusInteracted sends status as a Boolean.
            put("status", if (success) "success" else "failure")
            put("withdrawalAmount", authModel.amount)
            put("errorType", errorType)
            // A null wrapperOrderId or errorType still adds its key with a null value, as do the
            // nullable balances above.
            put("wrapperOrderId", wrapperOrderId)
        }
        EventTracker.track("CreateWalletOnboardingStatusLanded", params)
    }

    // Onboarding Status Interacted
    fun trackCreateWalletOnboardingStatusInteracted(
        authModel: AuthModel,
        isJitEligible: Boolean,
        selection: String?,
        wrapperOrderId: String?,
        status: Boolean,
        totalWalletBalance: Double?,
        dreamXWalletBalance: Double? = null,
        dream11winningsBalance: Double? = null,
        bonus: Double? = null
    ) {
        val params = alraLinParams(authModel, isJitEligible).apply {
            put("selection", selection)
            put("wrapperOrderId", wrapperOrderId)
            // status is put as the Boolean itself, unlike the text status in the landed event.
            put("status", status)
            put("withdrawalAmount", authModel.amount)
            put("totalWalletBalance", totalWalletBalance)
            put("dreamXwalletBalance", dreamXWalletBalance)
            put("dream11winningsBalance", dream11winningsBalance)
            put("bonus", bonus)
        }
        EventTracker.track("CreateWalletOnboardingStatusInteracted", params)
    }

    // Saved cards
    fun trackSavedCards(model: AuthModel, cardSize: Int, availableCardSize: Int) =
        EventTracker.track("SavedCardsFetched", baseParams(model).apply {
            // Both counts are sent as Ints; availableCardSize is passed in by the caller, so this
            // method does not derive it from cardSize.
            put("cardSize", cardSize)
            put("availableCardSize", availableCardSize)
        })

    /**
     * A null message still adds a "message" key with a null value.
     */
    fun trackSavedCardsError(authModel: AuthModel, message: String?) =
        EventTracker.track("SavedCardsFetchFailed", baseParams(authModel).apply { put("message", message) })

    /** Sent when a saved-card delete is requested (the card's token is all it carries). */
    fun trackCardPaid(authModel: AuthModel, cardToken: String) =
        EventTracker.track("SavedCardDeleteInitiated", baseParams(authModel).apply { put("cardToken", cardToken) })

    /**
     * Carries only the base fields and the card token.
     */
    fun trackCardDeleted(authModel: AuthModel, cardToken: String) =
        EventTracker.track("SavedCardDeleted", baseParams(authModel).apply { put("cardToken", cardToken) })

    /**
     * Uses the same card token key as the initiated and deleted events, so the three events for
     * one card share that value.
     */
    fun trackCardError(authModel: AuthModel, cardToken: String, message: String?) =
        EventTracker.track("SavedCardDeleteFailed", baseParams(authModel).apply {
            put("cardToken", cardToken)
            put("message", message)
        })
}
