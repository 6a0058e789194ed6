/*
 * When invoked, hands the stored base64 payload, checksum and promise to
 * D11PaymentManager.loadInstruments.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

class Dream11ReactBridgeGetSavedPaymentCardsClosure(private val base64:String,private val checkSum:String,private val callback:Promise):()->Unit {
    override fun invoke() {
        D11PaymentManager.loadInstruments(base64,checkSum,callback)
    }
}
