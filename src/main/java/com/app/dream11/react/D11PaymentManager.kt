/*
 * Links the JS payment screens to the native payment flows: each bridge call either answers at
 * once through the listener of a PaymentsApi or SDK call, or opens a payment screen and settles
 * the Promise later, when that screen's result comes back under one of the request codes below.
 * Errors are mostly resolved, not rejected, as a map with success false, errorCode and
 * errorMessage, so JS reads one shape. The object keeps no state of its own; the React context is
 * read from Dream11ReactBridge.reactContextRef on each call, and a missing context or activity
 * rejects with FE006.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson
import common.AppComponent
import io.reactivex.Observable
import o.ApplicationHolder
import o.RNBridgeManager
import o.UpiLauncher
import payments.PaymentsApi
import shared.ActivityResultBridge
import shared.AnalyticsTracker
import unnamed.Instrument
import unnamed.InstrumentAction

/**
 * Payment work behind the React Native bridge: wallets (link, unlink, balance, own-wallet
 * creation), saved cards, net banking and UPI apps, through the app's payments facade
 * (PaymentsApi) or the payments SDK (AlraLin) where the facade has no such call.
 * Results go back to JS as plain maps through the given Promise.
 */
object D11PaymentManager {

    /**
     * Request codes tell the payment screens' results apart; openForResult and
     * handleActivityResult ignore results whose code differs from the one they wait for.
     */
    const val NET_BANKING_REQUEST_CODE = 600
    const val WALLET_ONBOARDING_REQUEST_CODE = 601
    const val WALLET_LINK_REQUEST_CODE = 602
    const val CARD_REQUEST_CODE = 603
    const val UPI_REQUEST_CODE = 604
    /**
     * Used as both the analytics event name and the JS device event name for the outcome of
     * own-wallet creation.
     */
    const val WALLET_CREATION_RESULT = "WALLET_CREATION_RESULT"

    /** A UPI app offered to JS: through the SDK (isSdkFlow) or as a plain installed app. */
    data class UPIApp(
        val isSdkFlow: Boolean,
        val packageName: String,
        val appName: String,
        val isAvailable: Boolean
    )

    /**
     * A getter, so the facade is looked up on the current AppComponent at every use and is never
     * cached here.
     */
    private val payments: PaymentsApi get() = AppComponent.getInstance().paymentsApi

    fun toWritableMap(values: Map<String, Any?>): WritableMap = Arguments.makeNativeMap(values)

    /**
     * Any throwable that is not an ErrorResult, null included, becomes ErrorResult.unknown(), so
     * errorCode and errorMessage are always present in a failure map.
     */
    private fun failureValues(error: Throwable?): Map<String, Any?> {
        val result = error as? ErrorResult ?: ErrorResult.unknown()
        return mapOf("success" to false, "errorCode" to result.code, "errorMessage" to result.message)
    }

    private fun failure(error: Throwable?): WritableMap = toWritableMap(failureValues(error))

    /**
     * Parses the JSON in the "result" extra into a Result; null when there is no intent, no such
     * extra, or Gson fails, because runCatching swallows the parse error.
     */
    private fun readResult(intent: Intent?): Result<*>? =
        intent?.getStringExtra("result")?.let { runCatching { Gson().fromJson(it, Result::class.java) }.getOrNull() }

    /**
     * A missing or unparsable result gives the unknown-error map.
     */
    fun buildNetBankingFailure(intent: Intent?): WritableMap = failure(readResult(intent)?.error)

    /**
     * Matches the Wallet enum name ignoring case, so "paytm" and "PAYTM" name the same wallet;
     * null when no name matches, which callers answer with FE005.
     */
    private fun walletOf(channel: String): Wallet? =
        Wallet.values().firstOrNull { it.name.equals(channel, ignoreCase = true) }

    /**
     * Only two UPI values have a deposit channel; every other value maps to null.
     */
    fun toDepositChannel(upi: UPI): DepositChannel? = when (upi) {
        UPI.GPAY -> DepositChannel.GOOGLEPAY
        UPI.PHONEPE -> DepositChannel.PHONEPE
        else -> null
    }

    /** Adds to upiAppsA (when it can grow) the server's apps it does not list yet. */
    fun mergeUpiApps(apiApps: List<UpiApp>, upiAppsA: List<UPIApp>) {
        // Does nothing when the list cannot be treated as a MutableList.
        val target = upiAppsA as? MutableList<UPIApp> ?: return
        // Package names are compared ignoring case; each added entry is marked non-SDK and
        // available. For example, a server app "com.a.pay" is skipped when target already holds
        // "COM.A.PAY".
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
        // Server-listed packages count as installed too, even when the device query does not
        // return them.
        val installed = UpiLauncher.queryUpiApps(context).map { it.activityInfo.packageName }.toSet() +
            apiApps.map { it.packageName }
        // Order decides which entry survives the de-duplication below: with isSdkFlow true an
        // upiAppsB entry beats an upiAppsA entry of the same package.
        val apps = (if (isSdkFlow) upiAppsB + upiAppsA else upiAppsA + upiAppsB)
        // distinctBy keeps the first entry per lower-cased package; availability is only ever
        // raised, never cleared, and the installed check is case-sensitive.
        return apps.distinctBy { it.packageName.lowercase() }
            .map { it.copy(isAvailable = it.isAvailable || it.packageName in installed) }
    }

    /** Whether a UPI app with this package (or label) is installed. */
    fun checkAvailability(packageName: String, checkPackage: String, checkAppName: String): Observable<Boolean> =
        Observable.fromCallable {
            // No application means no device query, so the answer is false.
            val context: Context = ApplicationHolder.getApplication() ?: return@fromCallable false
            UpiLauncher.queryUpiApps(context).any {
                val pkg = it.activityInfo.packageName
                // A match on either package name, or on the launcher label ignoring case, counts
                // as installed.
                pkg == packageName || pkg == checkPackage ||
                    it.loadLabel(context.packageManager).toString().equals(checkAppName, true)
            }
        }

    fun createWalletAccount(
        activity: Activity, base64: String, checkSum: String, firstName: String, lastName: String,
        dob: String, pan: String, isJITEnabled: Boolean, winnings: Double?
    ) {
        // The KYC fields and the winnings amount travel to the wallet screen in one info object;
        // winnings may be null.
        val info = DreamXWalletInfo(KycInfo(pan, firstName, lastName, dob), isJITEnabled, winnings)
        // The screen's result returns under WALLET_ONBOARDING_REQUEST_CODE and is read by
        // handleActivityResult.
        payments.launchDreamXWallet(activity, WALLET_ONBOARDING_REQUEST_CODE, base64, checkSum, info)
    }

    /**
     * Same call as createWalletAccount under a second name.
     */
    fun startWalletAccountCreation(
        activity: Activity, base64: String, checkSum: String, firstName: String, lastName: String,
        dob: String, pan: String, isJITEnabled: Boolean, winnings: Double?
    ) = createWalletAccount(activity, base64, checkSum, firstName, lastName, dob, pan, isJITEnabled, winnings)

    /**
     * How the own-wallet creation screen ended (created, or the error it returned), under the wallet
     * name the flow started with: tracked through appFeature and sent to JS as WALLET_CREATION_RESULT.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, walletName: String, appFeature: AnalyticsTracker) {
        // Results of other screens are left to their own handlers.
        if (requestCode != WALLET_ONBOARDING_REQUEST_CODE) return
        val result = readResult(data)
        // Success needs both RESULT_OK and a parsed result with data; RESULT_OK without a readable
        // result is reported as a failure.
        val outcome = mapOf("walletName" to walletName) +
            if (resultCode == Activity.RESULT_OK && result?.data != null) mapOf("success" to true) else failureValues(result?.error)
        // Tracking happens even when no React context exists to receive the event.
        appFeature.trackEvent(WALLET_CREATION_RESULT, outcome)
        // The event is dropped when the bridge holds no React context.
        Dream11ReactBridge.reactContextRef.get()?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit(WALLET_CREATION_RESULT, toWritableMap(outcome))
    }

    /**
     * Same as handleActivityResult under a second name.
     */
    fun handleWalletActivityResult(requestCode: Int, resultCode: Int, data: Intent?, walletName: String, appFeature: AnalyticsTracker) =
        handleActivityResult(requestCode, resultCode, data, walletName, appFeature)

    /** Links (screen; result through onWalletAuthorizationResult) or unlinks the wallet of walletChannel. */
    fun findWallet(activity: Activity?, isLinkingFlow: Boolean, walletChannel: String, base64: String,
                   checkSum: String, callback: Promise) {
        // Branch order matters: an unknown wallet is rejected before the activity is checked, and
        // the activity!! below only runs after the null case has been rejected.
        val wallet = walletOf(walletChannel)
        when {
            wallet == null -> callback.reject("FE005", "Unknown wallet $walletChannel")
            isLinkingFlow && activity == null -> callback.reject("FE006", "No activity to link the wallet")
            // Linking leaves the promise open; onWalletAuthorizationResult must be called with the
            // screen's result to settle it.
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

    /**
     * Same success rule as wallet creation: RESULT_OK plus a parsed result with data, otherwise
     * the failure map.
     */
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
        // Entries that are not maps are skipped silently rather than answered with an error entry.
        val requests = (0 until walletChannels.size())
            .filter { walletChannels.getType(it) == ReadableType.Map }
            .map { walletChannels.getMap(it) }
        val balances = Arguments.createArray()
        // With no usable entry no request is made, so the promise is resolved here with an empty
        // array.
        if (requests.isEmpty()) {
            callback.resolve(balances)
            return
        }
        // Counts outstanding answers; the array is resolved once, when the last one arrives.
        var pending = requests.size
        requests.forEach { request ->
            val channel = request.getString("walletChannel").orEmpty()
            val wallet = walletOf(channel)
            // Entries are pushed in the order answers arrive, not the order of the input. An error
            // adds success, errorCode and errorMessage to the entry, with isLinked false and
            // balance null. For example, two entries where the first names an unknown wallet:
            // pending goes 2 to 1 at once, and 1 to 0 when the other balance returns.
            val done = { details: WalletDetails?, error: Throwable? ->
                val entry = mapOf("walletChannel" to channel, "isLinked" to (details?.isLinked ?: false),
                    "balance" to details?.balance)
                balances.pushMap(toWritableMap(if (error == null) entry else entry + failureValues(error)))
                if (--pending == 0) callback.resolve(balances)
            }
            if (wallet == null) {
                // An unknown wallet is answered at once and still counts toward pending.
                done(null, ErrorResult("FE005", "Unknown wallet $channel"))
            } else {
                // Missing base64 or checkSum are sent as empty strings.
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
        // Success resolves an array of card maps, but an error resolves a single failure map, so
        // JS must check the shape.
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
        // This call goes straight to the SDK's card client; success carries the SDK's boolean as
        // the success value.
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
        // Rejects without opening anything when no activity is in front.
        val activity = Dream11ReactBridge.reactContextRef.get()?.currentActivity
            ?: return callback.reject("FE006", "No activity to open net banking")
        // The listener is registered before the bank screen opens, so its result cannot arrive
        // first.
        RNBridgeManager.addActivityResultListener(D11PaymentManagerPayViaNetBankingClosure1x1(callback))
        payments.payWithBank(activity, base64, checkSum, bankCode, NET_BANKING_REQUEST_CODE)
    }

    /**
     * Opens a payment screen from the activity in front for requestCode; the screen's result, handed
     * on by the host activity, settles the promise.
     */
    private fun openForResult(requestCode: Int, callback: Promise, open: (Activity) -> Unit) {
        // The activity is read when the screen is about to open, so a call made from a listener
        // uses whatever activity is in front by then.
        val activity = Dream11ReactBridge.reactContextRef.get()?.currentActivity
            ?: return callback.reject("FE006", "No activity to open the payment screen")
        // Registered before open runs, for the same reason as in payViaNetBanking; results under
        // other request codes are ignored.
        ActivityResultBridge.registerResultCallback { code, resultCode, data ->
            if (code == requestCode) {
                // For example, RESULT_OK with no "result" extra succeeds, RESULT_OK with a
                // "result" whose data is null fails, and any other result code fails.
                val result = readResult(data)
                // A screen that only saves (the add-card screen) finishes RESULT_OK with no result.
                callback.resolve(if (resultCode == Activity.RESULT_OK && (result?.data != null || data?.hasExtra("result") != true)) {
                    toWritableMap(mapOf("success" to true))
                } else {
                    failure(result?.error)
                })
            }
        }
        // Runs on the caller's thread after the callback is in place.
        open(activity)
    }

    /** Opens the CVV screen of the saved card with this token (as the gateway lists the saved cards). */
    private fun payWithSavedCard(base64: String, checkSum: String, cardToken: String, callback: Promise) {
        // The list is fetched again, so a token is matched against the gateway's current saved
        // cards.
        payments.savedCards(base64, checkSum, ResponseListener<List<SavedCardModel>> { response ->
            when (response) {
                is Response.Complete -> response.data.firstOrNull { it.token == cardToken }?.let { card ->
                    openForResult(CARD_REQUEST_CODE, callback) {
                        // The SAVE_AND_PAY and PAY branches of executeAction share
                        // CARD_REQUEST_CODE, so their results are told apart only by which
                        // callback is waiting.
                        payments.processSavedCardPayment(it, CARD_REQUEST_CODE, base64, checkSum, card)
                    }
                } ?: callback.reject("FE005", "No saved card $cardToken")
                is Response.Error -> callback.resolve(failure(response.throwable))
                else -> {}
            }
        })
    }

    /**
     * Keys match the UPIApp fields, one map per app, in list order.
     */
    private fun toMaps(apps: List<UPIApp>) = Arguments.createArray().apply {
        apps.forEach {
            pushMap(toWritableMap(mapOf("isSdkFlow" to it.isSdkFlow, "packageName" to it.packageName,
                "appName" to it.appName, "isAvailable" to it.isAvailable)))
        }
    }

    /**
     * The UPI apps JS can offer: the SDK apps paymentData["upiApps"] names (maps of upi, packageName,
     * appName), each as the SDK answers for it, and the device's UPI apps; the SDK's entry of an app
     * comes first when paymentData["isSdkFlow"] is true.
     */
    fun fetchUpiApps(paymentData: ReadableMap, base64: String, checkSum: String, callback: Promise) {
        // Without a React context nothing is fetched and the promise is rejected.
        val context = Dream11ReactBridge.reactContextRef.get() ?: return callback.reject("FE006", "No React context")
        // A missing isSdkFlow key counts as false.
        val isSdkFlow = paymentData.hasKey("isSdkFlow") && paymentData.getBoolean("isSdkFlow")
        val named = paymentData.getArray("upiApps")
        // Entries whose upi names no UPI value are dropped; kept entries start unavailable until
        // the SDK answers.
        val sdkApps = (0 until (named?.size() ?: 0)).mapNotNull { i ->
            val app = named!!.getMap(i)
            UPI.values().firstOrNull { it.name.equals(app.getString("upi"), true) }?.let { upi ->
                upi to UPIApp(true, app.getString("packageName").orEmpty(), app.getString("appName").orEmpty(), false)
            }
        }
        // concatMap queries the SDK for one app at a time and keeps their order; toList waits for
        // all of them before the device's apps are fetched once.
        Observable.fromIterable(sdkApps)
            .concatMap { (upi, app) ->
                Observable.create<List<UPIApp>> {
                    // Each SDK check emits a list of apps through the emitter it is given, which
                    // concatMapIterable then flattens.
                    payments.checkUpiAvailability(upi, base64, checkSum, AppAvailabilityListener(it, app, app.packageName, app.appName))
                }
            }
            .concatMapIterable { it }
            .toList()
            .flatMapObservable { upiAppsB ->
                Observable.create<List<UPIApp>> {
                    // The SDK apps gathered above are passed in as upiAppsB, with an empty list
                    // for upiAppsA to collect into.
                    payments.fetchUpiApps(context, base64, checkSum,
                        HaptikSdkUpiAppsListener(it, mutableListOf(), context, upiAppsB, isSdkFlow))
                }
            }
            .subscribe({ callback.resolve(toMaps(it)) }, { callback.resolve(failure(it)) })
    }

    /**
     * Whether JS can offer the UPI app data names (packageName, appName): an SDK app (data["upi"]) as
     * the SDK answers for it, another as the device's UPI apps list it.
     */
    fun checkUpiAppAvailability(data: ReadableMap, callback: Promise) {
        val packageName = data.getString("packageName").orEmpty()
        val appName = data.getString("appName").orEmpty()
        val base64 = data.getString("base64").orEmpty()
        val checkSum = data.getString("checkSum").orEmpty()
        // A missing upi key, or a name matching no UPI value, sends the check down the device-list
        // path instead of the SDK.
        val upi = if (data.hasKey("upi")) UPI.values().firstOrNull { it.name.equals(data.getString("upi"), true) } else null
        if (upi != null) {
            // The listener settles the promise itself, with the package and app name it was given.
            payments.checkUpiAvailability(upi, base64, checkSum, UpiAvailabilityListener(callback, packageName, appName))
        } else {
            val context = Dream11ReactBridge.reactContextRef.get() ?: return callback.reject("FE006", "No React context")
            // Only this path needs a React context, so an SDK check works without one.
            payments.fetchUpiApps(context, base64, checkSum, UpiAppLookupListener(callback, packageName, appName))
        }
    }

    /** Whether the device's UPI apps include packageName. */
    fun hasUpiApp(packageName: String, callback: Promise) {
        val context = Dream11ReactBridge.reactContextRef.get() ?: return callback.reject("FE006", "No React context")
        // Empty base64 and checkSum are passed, since only the device's app list is needed.
        Observable.create<Boolean> { payments.fetchUpiApps(context, "", "", UpiAppPresenceListener(it, packageName)) }
            .subscribe({ callback.resolve(it) }, { callback.resolve(failure(it)) })
    }

    /**
     * Runs one payment action sent by JS. paymentData holds base64 and checkSum, plus walletChannel,
     * cardToken, bankCode, upi or the UPI apps as the action needs; a screen it opens settles the
     * promise with its result.
     */
    fun executeAction(instrument: String, actionStr: String, paymentData: ReadableMap, callback: Promise) {
        // Instrument and action names match their enums ignoring case; an unknown name gives null
        // and falls to the final reject.
        val kind = Instrument.values().firstOrNull { it.name.equals(instrument, true) }
        val action = InstrumentAction.values().firstOrNull { it.name.equals(actionStr, true) }
        val base64 = paymentData.getString("base64").orEmpty()
        val checkSum = paymentData.getString("checkSum").orEmpty()
        // A missing key gives an empty string, which the CARD PAY branches use to tell a new card
        // from a saved one.
        fun arg(key: String) = if (paymentData.hasKey(key)) paymentData.getString(key).orEmpty() else ""
        when {
            // Branches are tried in order, so every pair needs its own case and the more specific
            // one must come first.
            kind == Instrument.CARD && action == InstrumentAction.FETCH -> loadInstruments(base64, checkSum, callback)
            kind == Instrument.CARD && action == InstrumentAction.DELETE ->
                deleteSavedPaymentCard(base64, checkSum, arg("cardToken"), callback)
            // Unlinking needs no screen, so no activity is passed.
            kind == Instrument.WALLET && action == InstrumentAction.UNLINK ->
                findWallet(null, false, arg("walletChannel"), base64, checkSum, callback)
            // An unknown wallet rejects with FE005; otherwise only isLinked and balance are
            // resolved, without a success key.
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
            // The bank code comes from paymentData, while payViaNetBanking settles the promise
            // from the bank screen's result.
            kind == Instrument.NET_BANKING && action == InstrumentAction.PAY ->
                payViaNetBanking(arg("bankCode"), base64, checkSum, callback)
            // Resolves success together with the url string the payments call returns.
            kind == Instrument.NET_BANKING && action == InstrumentAction.FETCH ->
                payments.getNetBankingList(base64, checkSum, arg("bankCode"), ResponseListener<String> { response ->
                    when (response) {
                        is Response.Complete -> callback.resolve(toWritableMap(mapOf("success" to true, "url" to response.data)))
                        is Response.Error -> callback.resolve(failure(response.throwable))
                        else -> {}
                    }
                })
            // Opens the card screen with no card chosen beforehand.
            kind == Instrument.CARD && action == InstrumentAction.SAVE_AND_PAY -> openForResult(CARD_REQUEST_CODE, callback) {
                payments.processSavedCardPaymentDcc(it, CARD_REQUEST_CODE, base64, checkSum)
            }
            // No cardToken means a new card; this branch must stay before the general CARD PAY
            // branch, which would otherwise treat an empty token as a saved card.
            kind == Instrument.CARD && action == InstrumentAction.PAY && arg("cardToken").isEmpty() ->
                openForResult(CARD_REQUEST_CODE, callback) {
                    payments.processNewCardPaymentWithNoSavedCard(it, CARD_REQUEST_CODE, base64, checkSum)
                }
            // Any other CARD PAY carries a token and goes through the saved-card lookup.
            kind == Instrument.CARD && action == InstrumentAction.PAY ->
                payWithSavedCard(base64, checkSum, arg("cardToken"), callback)
            // Opens the collect request list; its result settles the promise through
            // openForResult.
            kind == Instrument.UPI && action == InstrumentAction.PAY -> openForResult(UPI_REQUEST_CODE, callback) {
                payments.openCollectRequestList(it, UPI_REQUEST_CODE, base64, checkSum)
            }
            // paymentData goes along whole, since fetchUpiApps reads isSdkFlow and upiApps from
            // it.
            kind == Instrument.UPI && action == InstrumentAction.FETCH -> fetchUpiApps(paymentData, base64, checkSum, callback)
            // Resolves isAvailable from the SDK's shouldShow together with the name of its code;
            // an unknown upi rejects with FE005.
            kind == Instrument.UPI && action == InstrumentAction.CHECK_SHOULD_SHOW_SDK ->
                UPI.values().firstOrNull { it.name.equals(arg("upi"), true) }?.let { upi ->
                    payments.checkUpiAvailability(upi, base64, checkSum, ResponseListener<UpiAvailability> { response ->
                        when (response) {
                            is Response.Complete -> callback.resolve(toWritableMap(mapOf("isAvailable" to response.data.shouldShow,
                                "code" to response.data.code.name)))
                            is Response.Error -> callback.resolve(failure(response.throwable))
                            else -> {}
                        }
                    })
                } ?: callback.reject("FE005", "Unknown UPI ${arg("upi")}")
            else -> callback.reject("FE005", "$actionStr is not supported for $instrument")
        }
    }
}
