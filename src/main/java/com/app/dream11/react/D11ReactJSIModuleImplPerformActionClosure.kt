/*
 * Dispatches a native action named by a string, using data sent from React, to methods on the
 * React module or to app-wide feature objects. The data map is converted to a ReadableMap once, up
 * front, and most branches read from it. An action type that matches no branch does nothing.
 */
package com.app.dream11.react

import android.Manifest
import android.content.Context
import android.os.Build
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.core.event.EventType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FeatureUpdate
import java.io.Serializable
import java.lang.ref.WeakReference
import common.AppComponent
import common.AppInitializer
import common.PermissionCallback
import common.PermissionHelper
import common.ReactMapUtils
import com.google.android.play.core.review.ReviewManagerFactory
import common.execute

/**
 * Runs the native action named by [actionType] with the given [data],
 * such as toasts, onboarding updates, app updates, in-app review and AlraLin setup.
 */
class D11ReactJSIModuleImplPerformActionClosure(
    private val data: HashMap<String, Serializable>,
    private val actionType: String,
    private val reactModule: D11ReactJSIModuleImpl
) : () -> Unit {
    override fun invoke() {
        // The conversion runs for every action, including branches that never read the map.
        val readableMap = ReactMapUtils.toReadableMap(data)
        when (actionType) {
            "createDpayWalletAccount" -> reactModule.createWalletAccount(readableMap)
            "showToast" -> readableMap?.let {
                // Missing title, message or toast type fields are passed as empty strings.
                reactModule.showToast(
                    it.getString("title").orEmpty(),
                    it.getString("message").orEmpty(),
                    it.getString("toastType").orEmpty()
                )
            }

            "updateOnBoarding" -> {
                readableMap?.let {
                    val onboardingFlag = it.getBoolean("onBoardingFlag")
                    // The onboarding flag is first set and then persisted with the same value.
                    reactModule.appFeature.setIsOnBoarding(onboardingFlag)
                    reactModule.appFeature.persistOnBoardingFlag(onboardingFlag)
                    // Unannounced flags are refreshed only when is_from_onboard_journey is true.
                    if (it.getBoolean("is_from_onboard_journey")) {
                        reactModule.updateUnannouncedFlags()
                    }
                }
            }
            "downloadAppUpdate" -> {
                // On API level R or higher the update starts at once. On older levels it starts
                // only after WRITE_EXTERNAL_STORAGE is granted, and both denial callbacks report
                // appUpdateError.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    reactModule.startAppUpdate(data)
                } else {
                    PermissionHelper.requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        object : PermissionCallback {
                            override fun onGranted() {
                                reactModule.startAppUpdate(data)
                            }

                            override fun onDenied() {
                                reactModule.appUpdateError()
                            }

                            override fun onPermanentlyDenied() {
                                reactModule.appUpdateError()
                            }
                        },
                        reactModule.getCurrentActivity(),
                        203
                    )
                }
            }

            "inAppReview" -> {
                // The context is held through a WeakReference. If get() returns null, or any step
                // of the review chain yields null, task ends up null and is logged below.
                val weakReactApplicationContext =
                    WeakReference(reactModule.getReactApplicationContext() as Context)
                // The activity is captured now and used later, when the review flow completes.
                val activity = DreamApplication.getInstance().getActivity()
                val task = weakReactApplicationContext.get()?.let { context ->
                    ReviewManagerFactory.create(context)?.let { reviewManager ->
                        reviewManager.requestReviewFlow()?.addOnCompleteListener { task ->
                            try {
                                // Any exception from the review action is caught and logged so it
                                // does not leave the completion listener.
                                reactModule.performAppReviewAction(task, reviewManager, activity)
                            } catch (ex: Exception) {
                                reactModule.appFeature.pushLogsDataHighway(
                                    "D11ReactJSIModuleImpl",
                                    "Perform app review action failed"
                                )
                            }
                        }
                    }
                }
                if (task == null) {
                    // The same message is logged whether the context or a later step in the chain
                    // was null.
                    reactModule.appFeature.pushLogsDataHighway(
                        "D11ReactJSIModuleImpl",
                        "Context was null"
                    )
                }
            }
            "rn_join_performed" -> {
                // Missing message or source fields become empty strings in the posted update.
                AppComponent.getInstance().signupData.postFeatureUpdate(
                    RNJoinFeatureUpdate(
                        readableMap.getBoolean("isSuccess"),
                        readableMap.getString("message").orEmpty(),
                        readableMap.getBoolean("shouldHandleToast"),
                        readableMap.getString("source").orEmpty()
                    )
                )
            }
            "hide_progress_react_fragment", "fc_login_completed" ->
                AppComponent.getInstance().signupData.postFeatureUpdate(FeatureUpdate(EventType.valueOf(actionType.uppercase())))
            "sendUsageStats" -> {
                // The returned value is not used here.
                reactModule.appFeature.getLongKeys()
            }
            "fetchUserAffinity" -> {
                // The affinity request is built with true and then fetched.
                reactModule.profileFeature.getUserAffinity(true)
                    .fetch()
            }
            "toggle_allow_screenshot" -> {
                // The boolean from the map is passed straight through to the screenshot toggle.
                reactModule.toggleScreenShot(readableMap.getBoolean("shouldBlockScreenShot"))
            }
            "initAlraLin" -> {
                // The AlraLin check and initialisation run inside execute, not inline in this
                // call.
                execute {
                    // Initialisation happens only when AlraLin is enabled; otherwise nothing is
                    // done.
                    if (reactModule.depositFeature.isAlraLinEnabled()) {
                        AppInitializer.initialize(DreamApplication.getInstance())
                    }
                }
            }
        }
    }
}
