/*
 * Starts a navigation flow named by React Native. DEEPLINK goes to the bridge's deep-link
 * redirect. RN_FLOW opens a React route, in a transparent activity when isPopup is true and in the
 * React home activity otherwise. Any other name first asks the bridge for an external intent.
 * Failing that, it builds a FlowState from the name and configures it from args. The flow is then
 * routed through ReactFlowNavigator, or through a screen intent when the navigator is skipped or
 * does not take it.
 */
package com.app.dream11.react

import android.content.Intent
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.ReadableMap
import o.AppConfigStore
import o.AppFeatureRegistry
import o.FlowStateFactory
import o.ReactFlowNavigator
import o.ReactMapUtils
import o.ReactRoute

class Dream11ReactBridgeStartFlowClosure(
    private val name: String,
    private val bridge: Dream11ReactBridge,
    private val args: ReadableMap?
) : () -> Unit {
    override fun invoke() {
        val name = this.name
        if (name == "DEEPLINK") {
            bridge.redirectToDeepLink(args)
        } else if (name == "RN_FLOW") {
            // RN_FLOW needs args with a route string; if either is missing, nothing is started.
            val args = this.args ?: return
            val route = args.getString("route") ?: return
            if (args.hasKey("isPopup") && args.getBoolean("isPopup")) {
                // With no current activity, the route is dropped without notice.
                bridge.reactApplicationContext.currentActivity?.let {
                    it.startActivity(
                        ReactTransparentActivity.instance(
                            it,
                            ReactRoute(route, ReactMapUtils.toSerializableMap(args.getMap("params")))
                        )
                    )
                }
            } else {
                bridge.reactApplicationContext.currentActivity
                    ?.let {
                        it.startActivity(
                            ReactHomeActivity.instance(
                                it,
                                ReactRoute(route, ReactMapUtils.toSerializableMap(args.getMap("params")))
                            )
                        )
                    }
            }
        } else {
            // shouldClose is set only on the flow-state path, so an external intent never finishes
            // the current activity.
            var shouldClose = false
            var intent: Intent? = bridge.checkAngGetExternalIntent(name, args)
            if (intent == null) {
                // A name that is neither an external intent nor a known flow state leaves intent
                // null, so nothing starts.
                val flowState = FlowStates.findFlowStateFromString(name)
                if (flowState != null) {
                    val state = FlowStateFactory.create(flowState)
                    var shouldCallReactNavigator = true
                    if (args != null) {
                        val properties = ReactMapUtils.toHashMap(args)
                        // A missing or non-Boolean shouldCloseSelf counts as false.
                        shouldClose = properties["shouldCloseSelf"] as? Boolean ?: false
                        val appConfigStore: AppConfigStore =
                            AppFeatureRegistry.getInstance().appConfigStore
                        // Both onboarding flags change together, and only when the key is present;
                        // a non-Boolean value sets both to false.
                        if (properties.containsKey("setOnBoardingFlag")) {
                            val setOnBoardingFlag =
                                properties["setOnBoardingFlag"] as? Boolean ?: false
                            appConfigStore.setIsOnBoardingJourney(setOnBoardingFlag)
                            appConfigStore.setIsOnBoarding(setOnBoardingFlag)
                        }
                        // Every arg becomes an extra, including the control keys read here such as
                        // shouldCloseSelf and clearTask.
                        ReactMapUtils.toHashMap(args)
                            .let(state::putAllExtras)
                        if (args.hasKey("clearTask") && args.getBoolean("clearTask")) {
                            state.clearTask()
                        }
                        // Only a Boolean true keeps the navigator; false or a string such as
                        // "true" forces the screen intent.
                        if (properties.containsKey("shouldCallReactNavigator")) {
                            shouldCallReactNavigator =
                                properties["shouldCallReactNavigator"] == true
                        }

                        // A source name that matches no flow state still stores a sourcestate
                        // extra, with null.
                        if (properties.containsKey("source")) {
                            val sourceAny = properties["source"] as String
                            val sourceFlowState =
                                FlowStates.findFlowStateFromString(sourceAny)
                            val flowState =
                                sourceFlowState?.let { FlowState(it) }
                            state.putExtra("sourcestate", flowState)
                        }
                    }
                    // Falls back to a screen intent when the React navigator does not handle the flow
                    if (!shouldCallReactNavigator || !ReactFlowNavigator.navigate(
                            state,
                            bridge.currentActivity
                        )
                    ) intent = bridge.getIntentForScreen(state)
                }
            }
            // The intent starts from the React context's current activity, while the finish acts
            // on the bridge's currentActivity.
            intent?.let {
                bridge.reactApplicationContext.currentActivity?.startActivity(it)
                if (shouldClose)
                    bridge.currentActivity?.finish()
            }
        }
    }
}
