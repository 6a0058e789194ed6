/*
 * Resolves a JS promise with the SDK's availability verdict for one app. isSdkFlow is always
 * reported as true here, unlike UpiAppLookupListener, which reports false. Errors resolve with
 * isAvailable false rather than rejecting, and Loading leaves the promise unresolved.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import com.facebook.react.bridge.Promise

/**
 * Resolves [promise] with the SDK's availability answer for the given UPI app.
 */
class UpiAvailabilityListener internal constructor(
    private val promise: Promise,
    private val packageName: String,
    private val appName: String
) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response<UpiAvailability>) {
        when (response) {
            is Response.Loading -> {}
            is Response.Error -> {
                promise.resolve(
                    D11PaymentManager.toWritableMap(
                        mapOf(
                            "isSdkFlow" to true,
                            "packageName" to packageName,
                            "isAvailable" to false,
                            "appName" to appName
                        )
                    )
                )
            }
            is Response.Complete -> {
                val upiAvailability = response.data as UpiAvailability
                promise.resolve(
                    D11PaymentManager.toWritableMap(
                        mapOf(
                            "isSdkFlow" to true,
                            "isAvailable" to upiAvailability.shouldShow,
                            "packageName" to packageName,
                            "appName" to appName
                        )
                    )
                )
            }
        }
    }
}
