/*
 * Deferred call that passes the card token, with its base64 payload and checksum, to
 * D11PaymentManager.deleteSavedPaymentCard, handing over the promise as well.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class Dream11ReactBridgeDeleteSavedPaymentCardClosure(
    private val base64: String,
    private val checkSum: String,
    private val cardToken: String,
    private val callback: Promise
) : () -> Unit {
    override fun invoke() {
        D11PaymentManager.deleteSavedPaymentCard(
            base64,
            checkSum,
            cardToken,
            callback
        )
    }

}
