/*
 * Deferred call that forwards the requested wallet channels and the promise to
 * D11PaymentManager.fetchWalletBalance when invoked.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray

internal class Dream11ReactBridgeFetchWalletBalanceClosure(
    private val walletChannels: ReadableArray,
    private val callback: Promise
) : () -> Unit {
    override fun invoke() {
        D11PaymentManager.fetchWalletBalance(walletChannels, callback)
    }
}
