package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.gms.tasks.Task
import common.AnalyticsEvent
import common.AppFeature
import common.DeepLinkFeature
import common.DepositFeature
import common.HomeFeature
import common.LeagueListingFeature
import common.LoginFeature
import common.ProfileFeature
import common.Storage
import shared.ReactNavigator
import util.download
import java.io.Serializable

/**
 * The JSI module: installed into the JS runtime by installJSIModule, after which the C++ side calls
 * startFlow, performAction, triggerFromNative, sendAnalyticsEventList, setFirebaseCustomKey and
 * setMatchCentreLoaded. Each call runs one of the D11ReactJSIModuleImpl* closures on the UI thread.
 */
@ReactModule(name = D11ReactJSIModuleImpl.NAME)
class D11ReactJSIModuleImpl(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    val appFeature: AppFeature by lazy(D11ReactJSIModuleImplAppFeatureClosure2)
    val deepLinkingFeature: DeepLinkFeature by lazy(D11ReactJSIModuleImplDeepLinkingFeatureClosure2)
    val depositFeature: DepositFeature by lazy(D11ReactJSIModuleImplDepositFeatureClosure2)
    val homeFeature: HomeFeature by lazy(D11ReactJSIModuleImplHomeFeatureClosure2)
    val leagueListingFeature: LeagueListingFeature by lazy(D11ReactJSIModuleImplLeagueListingFeatureClosure2)
    val loginFeature: LoginFeature by lazy(D11ReactJSIModuleImplLoginFeatureClosure2)
    val profileFeature: ProfileFeature by lazy(D11ReactJSIModuleImplProfileFeatureClosure2)
    val d11Storage: Storage by lazy(D11ReactJSIModuleImplD11StorageClosure2)

    override fun getName(): String = NAME

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        val jsContext = reactApplicationContext.javaScriptContextHolder
        // A zero handle means there is no JS runtime yet; JS may try again later.
        if (jsContext.get() != 0L) {
            nativeInstall(jsContext.get())
            return true
        }
        return false
    }

    private fun runOnUi(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    // ---- called from the JS runtime ----

    fun startFlow(name: String, props: HashMap<String, Serializable>) {
        runOnUi(D11ReactJSIModuleImplStartFlowClosure(props, name, this))
    }

    fun performAction(actionType: String, data: HashMap<String, Serializable>) {
        runOnUi(D11ReactJSIModuleImplPerformActionClosure(data, actionType, this))
    }

    fun triggerFromNative(key: String, map: HashMap<String, Serializable>) {
        runOnUi(D11ReactJSIModuleImplTriggerFromNativeClosure(key, this, map, CHAT_LIST_FRAGMENT_TAG))
    }

    fun sendAnalyticsEventList(eventList: ArrayList<AnalyticsEvent>) {
        runOnUi(D11ReactJSIModuleImplSendAnalyticsEventListClosure(eventList, this))
    }

    fun setFirebaseCustomKey(key: String, value: String) {
        runOnUi(D11ReactJSIModuleImplSetFirebaseCustomKeyClosure(key, value, this))
    }

    fun setMatchCentreLoaded(experimentNames: ArrayList<String>) {
        runOnUi(D11ReactJSIModuleImplSetMatchCentreLoadedClosure(experimentNames))
    }

    // ---- used by the closures ----

    fun createWalletAccount(data: ReadableMap?) {
        runOnUi(D11ReactJSIModuleImplCreateWalletAccountClosure(data, this))
    }

    fun toggleScreenShot(shouldBlockScreenShot: Boolean) {
        runOnUi(D11ReactJSIModuleImplToggleScreenShotClosure(shouldBlockScreenShot))
    }

    fun showToast(title: String, message: String, toastType: String) {
        val context = currentActivity ?: reactApplicationContext
        val text = if (title.isNotEmpty() && message.isNotEmpty()) "$title\n$message" else title + message
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Once the onboarding journey is done, the flags an onboarding link held back (its
     * showOnboarding=false, the deep-link handler's pending flag) are no longer pending.
     */
    fun updateUnannouncedFlags() {
        common.AppComponent.getInstance().deepLinkHandler.setFlagPending(false)
    }

    /** Downloads the update given in data["url"] (DownloadUtils), named as the link's file. */
    fun startAppUpdate(data: HashMap<String, Serializable>) {
        val url = data["url"] as? String ?: return appUpdateError()
        val fileName = Uri.parse(url).lastPathSegment ?: return appUpdateError()
        download(reactApplicationContext, fileName, url)
    }

    fun appUpdateError() {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(APP_UPDATE_ERROR, null)
    }

    /** Shows the Play review flow once its request succeeded. */
    fun performAppReviewAction(task: Task<ReviewInfo>, reviewManager: ReviewManager, activity: Activity?) {
        if (task.isSuccessful && activity != null) {
            reviewManager.launchReviewFlow(activity, task.result)
        } else {
            appFeature.pushLogsDataHighway(TAG, "Review flow request failed")
        }
    }

    fun redirectToDeepLink(map: ReadableMap) {
        val url = map.getString("url") ?: return
        val activity = currentActivity ?: return
        deepLinkingFeature.open(activity, url)
    }

    fun checkAngGetExternalIntent(name: String, map: ReadableMap): Intent? {
        Dream11ReactBridge.NATIVE_SCREENS[name]?.let { screen ->
            val activity = currentActivity ?: return null
            return Intent(activity, screen).putExtras(Arguments.toBundle(map))
        }
        if (name != Dream11ReactBridge.EXTERNAL_URL) return null
        val url = map.getString("url") ?: return null
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * The screen intent of a flow state (its route in the React Native host); null when the current
     * screen shows it over itself, as its performFlowOperation runs a flow (e.g. the mobile-verify sheet).
     */
    fun getIntentForScreen(state: FlowState): Intent? {
        val activity = currentActivity ?: return null
        if (activity is BaseActivity && activity.showOverScreen(state)) return null
        return ReactNavigator.intentFor(state, activity)
    }

    private external fun nativeInstall(jsContextPointer: Long)

    companion object {
        const val NAME = "D11ReactJSIModule"
        const val APP_UPDATE_ERROR = "APP_UPDATE_ERROR"
        private const val TAG = "D11ReactJSIModuleImpl"

        /** The tag the chat list fragment is added under in the home screen (its class name). */
        const val CHAT_LIST_FRAGMENT_TAG = "com.app.dream11.chat.chatlist.ChatListFragment"
        private val mainHandler = Handler(Looper.getMainLooper())

        init {
            // Without the native library (a JVM test host) the module still works; installJSIModule
            // then reports that nothing was installed.
            try {
                System.loadLibrary("d11androidcpp")
            } catch (_: Throwable) {
            }
        }
    }
}
