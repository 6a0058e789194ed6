package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import o.RNBridgeManager

class Dream11ReactBridgeLinkUnlinkWalletClosure(
    private val isLinkingFlow: Boolean,
    private val walletChannel: String,
    private val base64: String,
    private val checkSum: String,
    private val callback: Promise
) : () -> Unit {
    override fun invoke() {
        // Returns without settling the promise when the React context is already gone.
        val reactContext: ReactApplicationContext = Dream11ReactBridge.weakReactContext.get() ?: return
        val activity: Activity? = reactContext.currentActivity
        D11PaymentManager.findWallet(
            activity,
            isLinkingFlow,
            walletChannel,
            base64,
            checkSum,
            callback
        )

        // The wallet authorization result comes back through the activity result
        RNBridgeManager.addActivityResultListener { _: Int, resultCode: Int, intent: Intent? ->
            D11PaymentManager.onWalletAuthorizationResult(resultCode, intent, walletChannel, callback)
        }
    }
}
