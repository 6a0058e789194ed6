/*
 * Answers a JS promise for one app when the SDK returns its app list. The resolved map always has
 * packageName, appName, isSdkFlow fixed at false, and isAvailable. Errors resolve with isAvailable
 * false instead of rejecting, so the JS side always gets the same map shape. Loading leaves the
 * promise pending.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.facebook.react.bridge.Promise

/**
 * Resolves [promise] with whether [packageName] is among the UPI apps returned by the SDK.
 */
class UpiAppLookupListener internal constructor(
    private val promise: Promise,
    private val packageName: String,
    private val appName: String
) : ResponseListener<UpiAppsResponse> {

    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            is Response.Loading -> {}
            is Response.Error -> {
                promise.resolve(
                    D11PaymentManager.toWritableMap(
                        mapOf(
                            "isSdkFlow" to false,
                            "isAvailable" to false,
                            "packageName" to packageName,
                            "appName" to appName
                        )
                    )
                )
            }
            is Response.Complete -> {
                val apps = (response.data as UpiAppsResponse).upiApps
                // The match ignores case, so "com.Foo.Pay" matches "com.foo.pay". Only presence is
                // reported, so the first match is enough.
                val apiApp = apps.find { it.packageName.equals(packageName, true) }
                promise.resolve(
                    D11PaymentManager.toWritableMap(
                        mapOf(
                            "packageName" to packageName,
                            "isSdkFlow" to false,
                            "isAvailable" to (apiApp != null),
                            "appName" to appName
                        )
                    )
                )
            }
        }
    }
}
