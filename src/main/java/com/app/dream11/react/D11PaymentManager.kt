package com.app.dream11.react

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import common.AppComponent
import io.reactivex.Observable
import o.ApplicationHolder
import o.RNBridgeManager
import o.UpiLauncher
import payments.PaymentsApi
import unnamed.Instrument
import unnamed.InstrumentAction

/**
 * Payment work behind the React Native bridge: wallets (link, unlink, balance, own-wallet
 * creation), saved cards, net banking and UPI apps, through the app's payments facade
 * (PaymentsApi) or the payments SDK (AlraLin) where the facade has no such call.
 * Results go back to JS as plain maps through the given Promise.
 */
object D11PaymentManager {

    private const val TAG = "D11PaymentManager"
    const val NET_BANKING_REQUEST_CODE = 600
    const val WALLET_ONBOARDING_REQUEST_CODE = 601
    const val WALLET_LINK_REQUEST_CODE = 602

    /** A UPI app offered to JS: through the SDK (isSdkFlow) or as a plain installed app. */
    data class UPIApp(
        val isSdkFlow: Boolean,
        val packageName: String,
        val appName: String,
        val isAvailable: Boolean
    )

    private val payments: PaymentsApi get() = AppComponent.getInstance().paymentsApi

    fun toWritableMap(values: Map<String, Any?>): WritableMap = Arguments.makeNativeMap(values)

    private fun failureValues(error: Throwable?): Map<String, Any?> {
        val result = error as? ErrorResult ?: ErrorResult.unknown()
        return mapOf("success" to false, "errorCode" to result.code, "errorMessage" to result.message)
    }

    private fun failure(error: Throwable?): WritableMap = toWritableMap(failureValues(error))

    private fun readResult(intent: Intent?): Result<*>? =
        intent?.getStringExtra("result")?.let { runCatching { Gson().fromJson(it, Result::class.java) }.getOrNull() }

    fun buildNetBankingFailure(intent: Intent?): WritableMap = failure(readResult(intent)?.error)

    private fun walletOf(channel: String): Wallet? =
        Wallet.values().firstOrNull { it.name.equals(channel, ignoreCase = true) }

    fun toDepositChannel(upi: UPI): DepositChannel? = when (upi) {
        UPI.GPAY -> DepositChannel.GOOGLEPAY
        UPI.PHONEPE -> DepositChannel.PHONEPE
        else -> null
    }

    /** Adds to upiAppsA (when it can grow) the server's apps it does not list yet. */
    fun mergeUpiApps(apiApps: List<UpiApp>, upiAppsA: List<UPIApp>) {
        val target = upiAppsA as? MutableList<UPIApp> ?: return
        apiApps.filter { api -> target.none { it.packageName.equals(api.packageName, true) } }
            .forEach { target.add(UPIApp(false, it.packageName, it.appName, true)) }
    }

    /** SDK apps first, then installed apps; an app is available when the device has it. */
    fun buildUpiAppList(
        context: Context,
        apiApps: List<UpiApp>,
        upiAppsB: List<UPIApp>,
        upiAppsA: List<UPIApp>,
        isSdkFlow: Boolean
    ): List<UPIApp> {
        val installed = UpiLauncher.queryUpiApps(context).map { it.activityInfo.packageName }.toSet() +
            apiApps.map { it.packageName }
        val apps = (if (isSdkFlow) upiAppsB + upiAppsA else upiAppsA + upiAppsB)
        return apps.distinctBy { it.packageName.lowercase() }
            .map { it.copy(isAvailable = it.isAvailable || it.packageName in installed) }
    }

    /** Whether a UPI app with this package (or label) is installed. */
    fun checkAvailability(packageName: String, checkPackage: String, checkAppName: String): Observable<Boolean> =
        Observable.fromCallable {
            val context: Context = ApplicationHolder.getApplication() ?: return@fromCallable false
            UpiLauncher.queryUpiApps(context).any {
                val pkg = it.activityInfo.packageName
                pkg == packageName || pkg == checkPackage ||
                    it.loadLabel(context.packageManager).toString().equals(checkAppName, true)
            }
        }

    fun createWalletAccount(
        activity: Activity, base64: String, checkSum: String, firstName: String, lastName: String,
        dob: String, pan: String, isJITEnabled: Boolean, winnings: Double?
    ) {
        val info = DreamXWalletInfo(KycInfo(pan, firstName, lastName, dob), isJITEnabled, winnings)
        payments.launchDreamXWallet(activity, WALLET_ONBOARDING_REQUEST_CODE, base64, checkSum, info)
    }

    fun startWalletAccountCreation(
        activity: Activity, base64: String, checkSum: String, firstName: String, lastName: String,
        dob: String, pan: String, isJITEnabled: Boolean, winnings: Double?
    ) = createWalletAccount(activity, base64, checkSum, firstName, lastName, dob, pan, isJITEnabled, winnings)

    /** Logs how the own-wallet creation screen ended (created, or the error it returned). */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, walletName: String, appFeature: Any?) {
        if (requestCode != WALLET_ONBOARDING_REQUEST_CODE) return
        val result = readResult(data)
        if (resultCode == Activity.RESULT_OK && result?.data != null) {
            Log.i(TAG, "$walletName created")
        } else {
            Log.i(TAG, "$walletName not created: ${result?.error?.code} ${result?.error?.message}")
        }
    }

    fun handleWalletActivityResult(requestCode: Int, resultCode: Int, data: Intent?, walletName: String, appFeature: Any?) =
        handleActivityResult(requestCode, resultCode, data, walletName, appFeature)

    /** Links (screen; result through onWalletAuthorizationResult) or unlinks the wallet of walletChannel. */
    fun findWallet(activity: Activity?, isLinkingFlow: Boolean, walletChannel: String, base64: String,
                   checkSum: String, callback: Promise) {
        val wallet = walletOf(walletChannel)
        when {
            wallet == null -> callback.reject("FE005", "Unknown wallet $walletChannel")
            isLinkingFlow && activity == null -> callback.reject("FE006", "No activity to link the wallet")
            isLinkingFlow -> payments.launchWallet(activity!!, WALLET_LINK_REQUEST_CODE, base64, checkSum, wallet)
            else -> payments.unlinkWallet(base64, checkSum, wallet, ResponseListener<UnlinkResult> { response ->
                when (response) {
                    is Response.Complete -> callback.resolve(toWritableMap(mapOf("success" to true, "walletChannel" to walletChannel)))
                    is Response.Error -> callback.resolve(failure(response.throwable))
                    else -> {}
                }
            })
        }
    }

    fun onWalletAuthorizationResult(resultCode: Int, intent: Intent?, walletChannel: String, callback: Promise) {
        val result = readResult(intent)
        if (resultCode == Activity.RESULT_OK && result?.data != null) {
            callback.resolve(toWritableMap(mapOf("success" to true, "walletChannel" to walletChannel)))
        } else {
            callback.resolve(failure(result?.error))
        }
    }

    /**
     * Each entry is a map {walletChannel, base64, checkSum}; answers one balance map per entry, with
     * the error's code and message where the balance could not be had.
     */
    fun fetchWalletBalance(walletChannels: ReadableArray, callback: Promise) {
        val requests = (0 until walletChannels.size())
            .filter { walletChannels.getType(it) == ReadableType.Map }
            .map { walletChannels.getMap(it) }
        val balances = Arguments.createArray()
        if (requests.isEmpty()) {
            callback.resolve(balances)
            return
        }
        var pending = requests.size
        requests.forEach { request ->
            val channel = request.getString("walletChannel").orEmpty()
            val wallet = walletOf(channel)
            val done = { details: WalletDetails?, error: Throwable? ->
                val entry = mapOf("walletChannel" to channel, "isLinked" to (details?.isLinked ?: false),
                    "balance" to details?.balance)
                balances.pushMap(toWritableMap(if (error == null) entry else entry + failureValues(error)))
                if (--pending == 0) callback.resolve(balances)
            }
            if (wallet == null) {
                done(null, ErrorResult("FE005", "Unknown wallet $channel"))
            } else {
                payments.fetchWalletDetails(request.getString("base64").orEmpty(),
                    request.getString("checkSum").orEmpty(), wallet, ResponseListener<WalletDetails> { response ->
                        when (response) {
                            is Response.Complete -> done(response.data, null)
                            is Response.Error -> done(null, response.throwable)
                            else -> {}
                        }
                    })
            }
        }
    }

    /** Saved cards as maps. */
    fun loadInstruments(base64: String, checkSum: String, callback: Promise) {
        payments.savedCards(base64, checkSum, ResponseListener<List<SavedCardModel>> { response ->
            when (response) {
                is Response.Complete -> {
                    val cards = Arguments.createArray()
                    response.data.forEach {
                        cards.pushMap(toWritableMap(mapOf("token" to it.token, "lastFourDigits" to it.lastFourDigits,
                            "brand" to it.brand, "issuingBank" to it.issuingBank, "nickName" to it.nickName,
                            "cvvLength" to it.cvvLength, "isAvailable" to it.isAvailable, "message" to it.message)))
                    }
                    callback.resolve(cards)
                }
                is Response.Error -> callback.resolve(failure(response.throwable))
                else -> {}
            }
        })
    }

    fun deleteSavedPaymentCard(base64: String, checkSum: String, cardToken: String, callback: Promise) {
        AlraLin.getCard().delete(base64, checkSum, cardToken, ResponseListener<Boolean> { response ->
            when (response) {
                is Response.Complete -> callback.resolve(toWritableMap(mapOf("success" to response.data)))
                is Response.Error -> callback.resolve(failure(response.throwable))
                else -> {}
            }
        })
    }

    /**
     * Opens the bank's page (NetBankingWebViewActivity) from the activity in front; its result,
     * handed on by the host activity, settles the promise.
     */
    fun payViaNetBanking(bankCode: String, base64: String, checkSum: String, callback: Promise) {
        val activity = Dream11ReactBridge.reactContextRef.get()?.currentActivity
            ?: return callback.reject("FE006", "No activity to open net banking")
        RNBridgeManager.addActivityResultListener(D11PaymentManagerPayViaNetBankingClosure1x1(callback))
        payments.payWithBank(activity, base64, checkSum, bankCode, NET_BANKING_REQUEST_CODE)
    }

    /**
     * Runs one payment action sent by JS. paymentData holds base64 and checkSum, plus walletChannel,
     * cardToken, bankCode or upi as the action needs.
     */
    fun executeAction(instrument: String, actionStr: String, paymentData: ReadableMap, callback: Promise) {
        val kind = Instrument.values().firstOrNull { it.name.equals(instrument, true) }
        val action = InstrumentAction.values().firstOrNull { it.name.equals(actionStr, true) }
        val base64 = paymentData.getString("base64").orEmpty()
        val checkSum = paymentData.getString("checkSum").orEmpty()
        fun arg(key: String) = if (paymentData.hasKey(key)) paymentData.getString(key).orEmpty() else ""
        when {
            kind == Instrument.CARD && action == InstrumentAction.FETCH -> loadInstruments(base64, checkSum, callback)
            kind == Instrument.CARD && action == InstrumentAction.DELETE ->
                deleteSavedPaymentCard(base64, checkSum, arg("cardToken"), callback)
            kind == Instrument.WALLET && action == InstrumentAction.UNLINK ->
                findWallet(null, false, arg("walletChannel"), base64, checkSum, callback)
            kind == Instrument.WALLET && action == InstrumentAction.FETCH ->
                walletOf(arg("walletChannel"))?.let { wallet ->
                    payments.fetchWalletDetails(base64, checkSum, wallet, ResponseListener<WalletDetails> { response ->
                        when (response) {
                            is Response.Complete -> callback.resolve(toWritableMap(mapOf("isLinked" to response.data.isLinked,
                                "balance" to response.data.balance)))
                            is Response.Error -> callback.resolve(failure(response.throwable))
                            else -> {}
                        }
                    })
                } ?: callback.reject("FE005", "Unknown wallet")
            kind == Instrument.NET_BANKING && action == InstrumentAction.PAY ->
                payViaNetBanking(arg("bankCode"), base64, checkSum, callback)
            kind == Instrument.UPI && action == InstrumentAction.CHECK_SHOULD_SHOW_SDK -> {
                val upi = UPI.values().firstOrNull { it.name.equals(arg("upi"), true) } ?: UPI.UPI_INTENT
                AlraLin.getUpi().shouldShowUpiSDK(upi, base64, checkSum, ResponseListener<UpiAvailability> { response ->
                    when (response) {
                        is Response.Complete -> callback.resolve(toWritableMap(mapOf("isAvailable" to response.data.shouldShow,
                            "code" to response.data.code.name)))
                        is Response.Error -> callback.resolve(failure(response.throwable))
                        else -> {}
                    }
                })
            }
            else -> callback.reject("FE005", "$actionStr is not supported for $instrument")
        }
    }
}
