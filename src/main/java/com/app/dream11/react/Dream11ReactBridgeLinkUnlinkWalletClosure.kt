package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import shared.ActivityResultBridge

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

        // The wallet authorization result comes back through the activity result of the link screen,
        // once (a later registration replaces this one); an unlink opens no screen
        if (isLinkingFlow) ActivityResultBridge.registerResultCallback { requestCode: Int, resultCode: Int, intent: Intent? ->
            if (requestCode == D11PaymentManager.WALLET_LINK_REQUEST_CODE) {
                D11PaymentManager.onWalletAuthorizationResult(resultCode, intent, walletChannel, callback)
            }
        }
    }
}
