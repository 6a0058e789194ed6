/*
 * Starts wallet account creation from a React request. It reads the account fields from the
 * optional map and logs the payment flow. It then asks D11PaymentManager to create the account
 * from the current activity. Finally it registers a WalletActivityResultHandler, so the later
 * activity result is handled under the same wallet name.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import shared.ActivityResultBridge
import shared.AnalyticsManager
import shared.trackPaymentFlow

internal class Dream11ReactBridgeCreateWalletAccountClosure(
    private val data: ReadableMap?,
    private val bridge: Dream11ReactBridge
) : () -> Unit {
    override fun invoke() {
        // A cleared context reference, no current activity, or a null map each end the call with
        // nothing tracked or started.
        val reactContext = Dream11ReactBridge.reactContextRef.get() ?: return
        val activity = reactContext.currentActivity ?: return

        data?.let {
            val checkSum = it.getString("checkSum") ?: ""
            val base64 = it.getString("base64") ?: ""
            val firstName = it.getString("firstName") ?: ""
            val lastName = it.getString("lastName") ?: ""
            val dob = it.getString("dob") ?: ""
            val pan = it.getString("pan") ?: ""
            val isJITEnabled = it.getBoolean("isJITEnabled")
            // Winnings are read only when JIT is on; otherwise null is passed and walletName
            // becomes "DP_Withdrawal".
            val winnings = if (isJITEnabled) it.getDouble("winnings") else null
            val walletName = if (isJITEnabled) "DP_JIT" else "DP_Withdrawal"

            trackPaymentFlow(
                bridge.appFeature as AnalyticsManager,
                walletName,
                "withdraw"
            )

            D11PaymentManager.createWalletAccount(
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
            ActivityResultBridge.registerResultCallback(
                WalletActivityResultHandler(
                    walletName,
                    bridge
                )
            )
        }
    }


}
