/*
 * Turns a flow name and its serializable props into navigation, after converting the props once
 * into a ReadableNativeMap that every branch reads. "DEEPLINK" goes to the owner's deep-link
 * handler, and "RN_FLOW" opens a route in either a transparent or a home React activity. Any other
 * name first asks the owner for an external intent. Failing that, it maps the name to a FlowStates
 * entry, applies flags from the props, and lets ReactNavigator try to handle it before asking the
 * owner for a screen intent. A resulting intent is started from the React context's current
 * activity.
 */
package com.app.dream11.react

import android.content.Intent

import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.dream11.ReactTransparentActivity
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.ReadableNativeMap

import java.io.Serializable
import java.util.HashMap

import kotlin.jvm.internal.Lambda

import shared.AppComponent
import shared.FlowStateMapper
import shared.ReactMapConverter
import shared.ReactNavigator
import shared.RouteInfo

internal class D11ReactJSIModuleImplStartFlowClosure(
    private val props: HashMap<String, Serializable>,
    private val name: String,
    private val owner: D11ReactJSIModuleImpl,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val map: ReadableNativeMap = ReactMapConverter.toReadableNativeMap(props)
        when {
            name == "DEEPLINK" -> owner.redirectToDeepLink(map)
            name == "RN_FLOW" -> {
                // A null route ends the call without navigating.
                val route: String = map.getString("route") ?: return
                // hasKey guards getBoolean, which needs the key to be present; an absent isPopup
                // means a full home activity.
                if (map.hasKey("isPopup") && map.getBoolean("isPopup")) {
                    // With no current activity, nothing is started in either RN_FLOW branch.
                    owner.reactApplicationContext.currentActivity?.let {
                        it.startActivity(
                            ReactTransparentActivity.newIntent(
                                it,
                                RouteInfo(route, ReactMapConverter.toSerializableMap(map.getMap("params")))
                            )
                        )
                    }
                } else {
                    owner.reactApplicationContext.currentActivity?.let {
                        it.startActivity(
                            ReactHomeActivity.newIntent(
                                it,
                                RouteInfo(route, ReactMapConverter.toSerializableMap(map.getMap("params"))),
                                0,
                                4
                            )
                        )
                    }
                }
            }
            else -> {
                // Only the flow-state path can set this, so external intents never close the
                // current screen.
                var shouldCloseSelf = false
                var intent: Intent? =
                    owner.checkAngGetExternalIntent(name, map)
                // An external intent takes precedence, and the flow-state lookup runs only when
                // the owner returns null.
                if (intent == null) {

                    val flowState: FlowStates? =
                        FlowStates.findFlowStateFromString(name)
                    // An unrecognised name leaves intent null, so the call ends without starting
                    // anything.
                    if (flowState != null) {
                        val initialisedFlowState =
                            FlowStateMapper.toFlowState(
                                flowState
                            )
                        val extraMap = ReactMapConverter.toHashMap(map)

                        // Only a Boolean true matches; the string "true" or any other value leaves
                        // this false.
                        if (extraMap.get("shouldCloseSelf") == true) {
                            shouldCloseSelf = true
                        }
                        val server =
                            AppComponent.getInstance()
                                .getOnBoardingStore()
                        // The store is touched only when the key is present; any value other than
                        // true saves false.
                        if (extraMap.containsKey("setOnBoardingFlag")) {
                            val isOnBoarding = extraMap.get("setOnBoardingFlag") == true
                            server.saveOnBoardingFlag(isOnBoarding)
                            server.setIsOnBoarding(isOnBoarding)
                        }

                        // All props are copied into the flow state's extras, including control
                        // flags such as shouldCloseSelf and clearTask.
                        initialisedFlowState.putAllExtras(ReactMapConverter.toHashMap(map) as Map<String, Any>)
                        if (map.hasKey("clearTask") && map.getBoolean("clearTask")) {
                            initialisedFlowState.clearTask()
                        }

                        // Defaults to true when the key is absent; if it is present, only a
                        // Boolean true keeps the navigator call.
                        val shouldCallReactNavigator = if (extraMap.containsKey("shouldCallReactNavigator")){
                            extraMap.get("shouldCallReactNavigator") == true
                        }else{
                            true
                        }
                        if (shouldCallReactNavigator){
                            val currentActivity = owner.currentActivity
                            val isHandled =
                                ReactNavigator.navigate(
                                    initialisedFlowState, currentActivity
                                )
                            // If the navigator handles the flow, the call returns here, so no
                            // intent is started and shouldCloseSelf is not applied, although the
                            // onboarding flag has already been saved.
                            if (isHandled) {
                                return
                            }
                        }

                        intent = owner.getIntentForScreen(initialisedFlowState)
                    }
                }
                // The finish step runs whenever an intent exists, even if there was no React
                // current activity to start it from.
                intent?.let {
                    owner.reactApplicationContext.currentActivity?.startActivity(it)
                    if (shouldCloseSelf) {
                        owner.currentActivity?.finish()
                    }
                }
            }
        }
    }
}
