/*
 * Converts an SDK event listing UPI apps into one list emission on the Rx emitter, followed by
 * completion. Loading emits nothing, and Error emits an empty list. On Complete, the SDK apps are
 * first merged with upiAppsA, then buildUpiAppList combines them with both local lists and the
 * isSdkFlow flag.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import com.facebook.react.bridge.ReactApplicationContext
import io.reactivex.Emitter

/**
 * Emits the UPI app list built from the apps returned by the SDK,
 * or an empty list when the SDK reports an error.
 */
class HaptikSdkUpiAppsListener internal constructor(
    private val emitter: Emitter<List<D11PaymentManager.UPIApp>>,
    private val upiAppsA: List<D11PaymentManager.UPIApp>,
    private val context: ReactApplicationContext,
    private val upiAppsB: List<D11PaymentManager.UPIApp>,
    private val isSdkFlow: Boolean
) : ResponseListener<UpiAppsResponse> {

    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            is Response.Loading -> {}
            is Response.Error -> {
                emitter.onNext(emptyList())
                emitter.onComplete()
            }
            is Response.Complete -> {
                val apiApps = (response.data as UpiAppsResponse).upiApps
                // The result of this call is not kept, so it runs only for its effects and comes
                // before the list is built.
                D11PaymentManager.mergeUpiApps(apiApps, upiAppsA)
                val upiApps = D11PaymentManager.buildUpiAppList(
                    context, apiApps, upiAppsB, upiAppsA, isSdkFlow = isSdkFlow
                )
                emitter.onNext(upiApps)
                emitter.onComplete()
            }
        }
    }
}
