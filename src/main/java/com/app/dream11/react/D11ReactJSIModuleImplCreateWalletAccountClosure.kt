/*
 * Reads user and wallet details from a React map, starts wallet account creation through
 * D11PaymentManager on the current activity, and then registers an ActivityResultRelay handler
 * that forwards the returned activity result. The wallet name is picked from isJITEnabled and
 * shared by flow tracking, the start call and the result handler, so all three report under the
 * same name. If there is no current activity or no data, nothing is tracked, started or
 * registered.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import common.ActivityResultRelay
import common.FlowTracker

/**
 * Action to create a wallet account using D11PaymentManager.
 *
 * Performs wallet account creation with the provided user details and
 * handles the activity result through ActivityResultRelay.
 */
internal class D11ReactJSIModuleImplCreateWalletAccountClosure(
    private val data: ReadableMap?,
    private val reactModule: D11ReactJSIModuleImpl
) : () -> Unit {
    /**
     * Invokes the wallet account creation flow.
     */
    override fun invoke() {
        // Returns early if the context reference is empty or has no current activity.
        val activity = (Dream11ReactBridge.reactContextRef.get() as ReactApplicationContext?)?.getCurrentActivity() ?: return
        // A null map skips tracking, creation and handler registration entirely.
        data?.let { dataMap ->
            val checkSum = dataMap.getString("checkSum").orEmpty()
            // Missing or null string fields become empty strings rather than null.
            val base64 = dataMap.getString("base64").orEmpty()
            val firstName = dataMap.getString("firstName").orEmpty()
            val lastName = dataMap.getString("lastName").orEmpty()
            val dob = dataMap.getString("dob").orEmpty()
            val pan = dataMap.getString("pan").orEmpty()
            val isJITEnabled = dataMap.getBoolean("isJITEnabled")
            // Winnings are read only when JIT is enabled; otherwise null is passed to the payment
            // manager.
            val winnings = if (isJITEnabled) dataMap.getDouble("winnings") else null
            // For example, isJITEnabled = true gives "DP_JIT" and false gives "DP_Withdrawal".
            val walletName = if (isJITEnabled) "DP_JIT" else "DP_Withdrawal"
            
            FlowTracker.trackFlow(reactModule.appFeature, walletName, "withdraw")
            
            D11PaymentManager.startWalletAccountCreation(
                activity,
                base64,
                checkSum,
                firstName,
                lastName,
                dob,
                pan,
                isJITEnabled,
                winnings
            )
            // The handler is set after creation starts and captures walletName and the module's
            // appFeature for the result call.
            ActivityResultRelay.setHandler { requestCode, resultCode, intent ->
                D11PaymentManager.handleWalletActivityResult(
                    requestCode,
                    resultCode,
                    intent,
                    walletName,
                    reactModule.appFeature
                )
            }
        }
    }
}
