/*
 * Checks a payment-action request from React Native and passes it, with the promise, to
 * D11PaymentManager.executeAction. Otherwise it rejects the promise with an ErrorModel. The data
 * map must hold an instrument string and an action map. That action map must hold an action string
 * and a data map.
 */
package com.app.dream11.react

import com.app.dream11.model.ErrorModel
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

class Dream11ReactBridgePerformPaymentActionClosure(private val data:ReadableMap,private val callback: Promise):()->Unit {
    override fun invoke() {
        // Without an action map, the promise is rejected like any other missing argument.
        data.getMap("action")?.let { action ->
            val instrument = data.getString("instrument")
            val actionStr = action.getString("action")
            val paymentData = action.getMap("data")
            // If any one of these three is null, the request is rejected with the same message.
            if (instrument != null && actionStr != null && paymentData != null) {
                D11PaymentManager.executeAction(instrument, actionStr, paymentData, callback)
            } else {
                callback.reject(ErrorModel("Insufficient arguments provided"))
            }
        } ?: callback.reject(ErrorModel("Insufficient arguments provided"))
    }
}
