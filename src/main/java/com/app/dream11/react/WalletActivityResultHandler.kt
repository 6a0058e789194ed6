/*
 * Activity result callback that passes the request code, result code and intent to
 * D11PaymentManager, together with the wallet name and the bridge's appFeature.
 */
package com.app.dream11.react

import android.content.Intent

internal class WalletActivityResultHandler(
    private val walletName: String,
    private val bridge: Dream11ReactBridge
) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        D11PaymentManager.handleActivityResult(
            requestCode,
            resultCode,
            data,
            walletName,
            bridge.appFeature
        )
    }
}
