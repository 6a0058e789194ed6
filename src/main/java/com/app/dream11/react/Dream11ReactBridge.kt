/*
 * Gives JavaScript the native side of navigation, data, location, payments, permissions, chat
 * media and app update. Calls that touch screens or activities go through runOnUi, so they run at
 * once on the main thread or are posted to it. The data calls read the static dataSource when they
 * are called and complete the JS promise from its RxJava Singles, each with a fixed answer when no
 * source is set. Each instance stores its context in the static reactContextRef when it is built,
 * so static code reaches the newest bridge without keeping an old one alive.
 */
package com.app.dream11.react

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.crop.NativeCameraPickerActivity
import com.app.dream11.crop.NativeCropActivity
import com.app.dream11.crop.NativeImagePickerActivity
import com.app.dream11.crop.NativeVideoPickerActivity
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.AppInit
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import common.PermissionHelper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import io.reactivex.Single
import o.RNBridgeManager
import o.UrlPreviewModel
import shared.AnalyticsTracker
import shared.ContactsResult
import shared.DeepLinkRouter
import shared.DeviceStore
import shared.ReactDelegate
import shared.ReactNavigator
import util.download
import java.lang.ref.WeakReference

/**
 * The app's main native module: navigation (startFlow), data fetches, location, wallet and card
 * payments and app update. Each call runs one of the Dream11ReactBridge* closures.
 */
@ReactModule(name = Dream11ReactBridge.NAME)
class Dream11ReactBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /** Where the data calls read from; set by the app when its services are up. */
    interface DataSource {
        /**
         * Every method returns a Single, so each bridge call completes its promise once, through
         * one success or one error callback.
         */
        fun contacts(): Single<ContactsResult>
        fun appInit(): Single<AppInit>
        fun referralLink(): Single<String>
        fun urlPreview(url: String): Single<UrlPreviewModel>
        fun userLanguage(): Single<FetchUserLangQuery.Data>
        /**
         * Used only after userLanguage in fetchDrsExperiments, and given that call's result or its
         * error fallback.
         */
        fun applyExperiments(data: FetchUserLangQuery.Data): Single<Unit>
        fun logout(): Single<Boolean>
    }

    /**
     * Each lazy feature is built on first use by its closure and then reused for the life of this
     * instance.
     */
    val appFeature: AnalyticsTracker by lazy(Dream11ReactBridgeAppFeatureClosure2)
    val d11Storage: DeviceStore by lazy(Dream11ReactBridgeD11StorageClosure2)
    val deepLinkingFeature: DeepLinkRouter by lazy(Dream11ReactBridgeDeepLinkingFeatureClosure2)
    val homeFeature by lazy(Dream11ReactBridgeHomeFeatureClosure2)
    val loginFeature by lazy(Dream11ReactBridgeLoginFeatureClosure2)
    /**
     * The delegate and progressable closures capture the constructor's context, not the static
     * weak reference.
     */
    val delegate: ReactDelegate by lazy(Dream11ReactBridgeDelegateClosure2(reactContext))
    val progressable by lazy(Dream11ReactBridgeStandardIndefiniteProgressableClosure2(reactContext))

    init {
        // A later instance replaces this reference, so static readers always see the most recently
        // built bridge.
        reactContextRef = WeakReference(reactContext)
    }

    override fun getName(): String = NAME

    /**
     * Code on the main looper runs synchronously; code on other threads, such as the JS thread, is
     * queued through the shared main-thread handler and runs later.
     */
    private fun runOnUi(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    // ---- navigation ----

    @ReactMethod
    fun startFlow(name: String, args: ReadableMap?) {
        // The closure runs later on the main thread, so it reads currentActivity when it runs, not
        // when JS calls.
        runOnUi(Dream11ReactBridgeStartFlowClosure(name, this, args))
    }

    /** Opens the deep link in args["url"] inside this app. */
    fun redirectToDeepLink(args: ReadableMap?) {
        // A missing url or a missing activity ends the call quietly; JS is told nothing.
        val url = args?.getString("url") ?: return
        val activity = currentActivity ?: return
        deepLinkingFeature.open(activity, url)
    }

    /**
     * An intent outside the flow states, or null: a native screen of [NATIVE_SCREENS] (args become
     * its extras) or one leaving the app (flow EXTERNAL_URL with args["url"]).
     */
    fun checkAngGetExternalIntent(name: String, args: ReadableMap?): Intent? {
        // A known native-screen name with no current activity returns null here; it does not fall
        // through to the EXTERNAL_URL check.
        NATIVE_SCREENS[name]?.let { screen ->
            val activity = currentActivity ?: return null
            // With null args the intent is started with no extras.
            return Intent(activity, screen).apply { args?.let { putExtras(Arguments.toBundle(it)) } }
        }
        if (name != EXTERNAL_URL) return null
        val url = args?.getString("url") ?: return null
        // ACTION_VIEW leaves the choice of handling app to the system.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * The screen intent of a flow state (its route in the React Native host); null when the current
     * screen shows it over itself, as its performFlowOperation runs a flow (e.g. the mobile-verify sheet).
     */
    fun getIntentForScreen(state: FlowState): Intent? {
        val activity = currentActivity ?: return null
        // A BaseActivity that shows the state itself makes this return null, so the caller starts
        // no new screen.
        if (activity is BaseActivity && activity.showOverScreen(state)) return null
        return ReactNavigator.intentFor(state, activity)
    }

    // ---- data ----

    @ReactMethod
    fun getAllContacts(promise: Promise) {
        // Without a source this rejects with code "101", while the other fetches reject with an
        // IllegalStateException.
        val source = dataSource ?: return promise.reject("101", "Cannot fetch contacts")
        source.contacts().subscribe(
            Dream11ReactBridgeGetAllContactsClosure(promise),
            Dream11ReactBridgeGetAllContactsClosure2(promise)
        )
    }

    /**
     * Resolves with what Dream11ReactBridgeGetAppInitDataClosure makes of the AppInit, or rejects
     * through the second closure.
     */
    @ReactMethod
    fun getAppInitData(promise: Promise) {
        val source = dataSource ?: return promise.reject(IllegalStateException("No data source"))
        source.appInit().subscribe(
            Dream11ReactBridgeGetAppInitDataClosure(promise),
            Dream11ReactBridgeGetAppInitDataClosure2(promise)
        )
    }

    /**
     * Same pattern as getAppInitData, for the referral link string.
     */
    @ReactMethod
    fun getReferralLink(promise: Promise) {
        val source = dataSource ?: return promise.reject(IllegalStateException("No data source"))
        source.referralLink().subscribe(
            Dream11ReactBridgeGetReferralLinkClosure(promise),
            Dream11ReactBridgeGetReferralLinkClosure2(promise)
        )
    }

    /**
     * Unlike the other fetches, the error branch is inline and rejects with the Throwable itself.
     */
    @ReactMethod
    fun getURLPreview(url: String, promise: Promise) {
        val source = dataSource ?: return promise.reject(IllegalStateException("No data source"))
        source.urlPreview(url).subscribe(
            Dream11ReactBridgeGetURLPreviewClosure(promise),
            { e: Throwable -> promise.reject(e) }
        )
    }

    @ReactMethod
    fun fetchDrsExperiments(promise: Promise) {
        // With no source JS gets false rather than a rejection.
        val source = dataSource ?: return promise.resolve(false)
        // onErrorReturn turns a failed language fetch into the closure's fallback value, so
        // applyExperiments still runs; only its own failure reaches the error closure.
        source.userLanguage()
            .onErrorReturn(Dream11ReactBridgeFetchDrsExperimentsClosure)
            .flatMap { source.applyExperiments(it) }
            .subscribe(
                Dream11ReactBridgeFetchDrsExperimentsClosure3(promise),
                Dream11ReactBridgeFetchDrsExperimentsClosure4(promise)
            )
    }

    @ReactMethod
    fun logoutFromApp(promise: Promise) {
        // With no source the logout counts as done, so JS gets true.
        val source = dataSource ?: return promise.resolve(true)
        // The explicit function type makes sure the Boolean-typed success closure is the overload
        // subscribe receives.
        val onLoggedOut: (Boolean) -> Unit = Dream11ReactBridgeLogoutFromAppClosure(promise)
        source.logout().subscribe(
            onLoggedOut,
            Dream11ReactBridgeLogoutFromAppClosure2(promise)
        )
    }

    // ---- location ----

    @ReactMethod
    fun getLocationValue(promise: Promise) {
        // Runs on the main thread because reading the location goes through the activity and its
        // components.
        runOnUi(Dream11ReactBridgeGetLocationValueClosure(promise, this))
    }

    @ReactMethod
    fun requestLocationSettingPopUp(promise: Promise) {
        // Without a current activity the dialog cannot be shown, so JS gets false.
        val activity: Activity = currentActivity ?: return promise.resolve(false)
        // The result listener is added before the request, so it is already in place when the
        // settings dialog returns its result under LOCATION_SETTING_REQUEST_CODE.
        RNBridgeManager.addActivityResultListener(Dream11ReactBridgeRequestLocationSettingPopUpClosure1x1x1(promise))
        RNBridgeManager.requestLocationSetting(activity, LOCATION_SETTING_REQUEST_CODE, LocationSettingCallback(promise, this))
    }

    fun handleLocationSettingRequestFailure(e: Exception, promise: Promise) {
        // Passes the exception as well, so JS sees its message and the native cause.
        promise.reject("LOCATION_SETTING_ERROR", e.message, e)
    }

    // ---- payments ----

    @ReactMethod
    fun createWalletAccount(data: ReadableMap?) {
        // Each payment call below runs its closure on the main thread and hands it the promise to
        // complete.
        runOnUi(Dream11ReactBridgeCreateWalletAccountClosure(data, this))
    }

    @ReactMethod
    fun linkUnlinkWallet(isLinkingFlow: Boolean, walletChannel: String, base64: String, checkSum: String, promise: Promise) {
        runOnUi(Dream11ReactBridgeLinkUnlinkWalletClosure(isLinkingFlow, walletChannel, base64, checkSum, promise))
    }

    @ReactMethod
    fun fetchWalletBalance(walletChannels: ReadableArray, promise: Promise) {
        runOnUi(Dream11ReactBridgeFetchWalletBalanceClosure(walletChannels, promise))
    }

    @ReactMethod
    fun getSavedPaymentCards(base64: String, checkSum: String, promise: Promise) {
        runOnUi(Dream11ReactBridgeGetSavedPaymentCardsClosure(base64, checkSum, promise))
    }

    @ReactMethod
    fun deleteSavedPaymentCard(base64: String, checkSum: String, cardToken: String, promise: Promise) {
        runOnUi(Dream11ReactBridgeDeleteSavedPaymentCardClosure(base64, checkSum, cardToken, promise))
    }

    @ReactMethod
    fun performPaymentAction(data: ReadableMap, promise: Promise) {
        runOnUi(Dream11ReactBridgePerformPaymentActionClosure(data, promise))
    }

    /** Whether a UPI app (data: packageName, appName, upi for an SDK app, base64, checkSum) can be offered. */
    @ReactMethod
    fun getUpiAppAvailability(data: ReadableMap, promise: Promise) {
        // D11PaymentManager completes the promise itself.
        runOnUi { D11PaymentManager.checkUpiAppAvailability(data, promise) }
    }

    /** Whether the device's UPI apps include packageName. */
    @ReactMethod
    fun hasUpiApp(packageName: String, promise: Promise) {
        runOnUi { D11PaymentManager.hasUpiApp(packageName, promise) }
    }

    // ---- device permissions ----

    /** Asks for one runtime permission; JS gets "granted", "denied" or "blocked". */
    @ReactMethod
    fun requestDevicePermission(permission: String, promise: Promise) {
        // currentActivity is read on the main thread when the request runs; the callback turns the
        // outcome into the promise's answer.
        runOnUi { PermissionHelper.requestPermission(permission, DevicePermissionCallback(promise), currentActivity, DEVICE_PERMISSION_REQUEST_CODE) }
    }

    // ---- chat media ----

    /**
     * Opens the GIF and sticker picker over the screen for a chat (its group, numeric id, source,
     * list index, group or one-to-one, live); JS gets the picked media, or false without a screen.
     */
    @ReactMethod
    fun openGifPicker(groupId: String, numericId: String?, eventSource: String, index: Int, isGroup: Boolean, isLive: Boolean, promise: Promise) {
        // The whole picker setup runs on the main thread, where fragment transactions must happen.
        runOnUi {
            val activity = currentActivity as? FragmentActivity
            if (activity == null) {
                // The resolve action answers JS, so the promise does not stay pending when there
                // is no FragmentActivity to show the sheet on.
                Dream11ReactBridgeResolveAction(promise).execute()
                return@runOnUi
            }
            val sheet = GifBottomSheet()
            // The listener keeps the promise and the chat context, so the picked media and its
            // analytics properties go back to this call.
            sheet.mListener = GifSelectionListener(promise, groupId, numericId, eventSource, index, isGroup, this, isLive)
            // Shown under GIF_PICKER_TAG, so the fragment manager can find the sheet by that tag.
            sheet.show(activity.supportFragmentManager, GIF_PICKER_TAG)
        }
    }

    // ---- app update ----

    /** Downloads the update in map["url"]; before Android R only once storage may be written. */
    @ReactMethod
    fun downloadAppUpdate(map: ReadableMap) {
        runOnUi {
            // From API 30 the download is started at once; older versions first ask for
            // WRITE_EXTERNAL_STORAGE, and the callback receives this bridge to start the download
            // when that is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startAppUpdate(map)
            } else {
                PermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    AppUpdatePermissionCallback(map, this, this), currentActivity, APP_UPDATE_PERMISSION_REQUEST_CODE)
            }
        }
    }

    /** Downloads the update given in map["url"] (DownloadUtils), named as the link's file. */
    fun startAppUpdate(map: ReadableMap) {
        // A missing url only raises the error event, as there is no promise to reject.
        val url = map.getString("url") ?: return appUpdateError()
        // The file name is the URL's last path segment: a path /release/app.apk gives app.apk, and
        // a URL with no path gives null and the error event.
        val fileName = Uri.parse(url).lastPathSegment ?: return appUpdateError()
        download(reactApplicationContext, fileName, url)
    }

    fun appUpdateError() {
        // Sent as a device event with no payload; JS has to listen for APP_UPDATE_ERROR itself.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(APP_UPDATE_ERROR, null)
    }

    // ---- analytics ----

    fun addCommonEvents(
        event: NewEvents,
        groupId: String,
        isGroup: Boolean,
        index: Int,
        eventSource: String,
        isLive: Boolean,
        numericIdText: String?
    ) {
        // Adds the same six chat properties to each event, so events from one picker can be
        // grouped by chat and list index.
        event.addProperty("group_id", groupId)
        event.addProperty("is_group", isGroup)
        event.addProperty("index", index)
        event.addProperty("source", eventSource)
        event.addProperty("is_live", isLive)
        // A null numeric id is sent as an empty string rather than left out.
        event.addProperty("numeric_id", numericIdText ?: "")
    }

    companion object {
        const val NAME = "Dream11ReactBridge"
        const val EXTERNAL_URL = "EXTERNAL_URL"

        /** The media pickers and the cropper, which JS starts by these names and which answer it by event. */
        val NATIVE_SCREENS: Map<String, Class<out Activity>> = mapOf(
            "NATIVE_IMAGE_PICKER" to NativeImagePickerActivity::class.java,
            "NATIVE_CAMERA_PICKER" to NativeCameraPickerActivity::class.java,
            "NATIVE_VIDEO_PICKER" to NativeVideoPickerActivity::class.java,
            "NATIVE_CROP" to NativeCropActivity::class.java
        )
        /**
         * The three request codes differ, so activity results for location, permission and app
         * update are told apart.
         */
        const val APP_UPDATE_ERROR = "APP_UPDATE_ERROR"
        const val LOCATION_SETTING_REQUEST_CODE = 212
        const val DEVICE_PERMISSION_REQUEST_CODE = 204
        const val APP_UPDATE_PERMISSION_REQUEST_CODE = 203
        const val GIF_PICKER_TAG = "chat_gif"

        /**
         * One handler shared by all instances, bound to the main looper when the companion is
         * first loaded.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /** The context of the live bridge (weak, so a torn-down instance is not kept). */
        @JvmStatic
        var reactContextRef: WeakReference<ReactApplicationContext> = WeakReference(null)

        /**
         * weakReactContext and sequenceIndex both return reactContextRef, so both read as empty
         * after its context has been collected.
         */
        val weakReactContext: WeakReference<ReactApplicationContext>
            get() = reactContextRef

        val sequenceIndex: WeakReference<ReactApplicationContext>
            get() = reactContextRef

        /**
         * A JVM-static getter for the same reference, callable without the Companion prefix.
         */
        @JvmStatic
        fun getReactContextReference(): WeakReference<ReactApplicationContext> = reactContextRef

        /**
         * Set by the app; while it is null every data call uses its fallback answer.
         */
        @JvmStatic
        var dataSource: DataSource? = null
    }
}
