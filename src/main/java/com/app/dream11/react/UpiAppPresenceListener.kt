/*
 * Emits a single Boolean and then completes for each Error or Complete event. Loading emits
 * nothing, and an error counts as the app being absent.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppsResponse
import io.reactivex.Emitter

/**
 * Emits whether [packageName] is among the UPI apps returned by the SDK.
 */
class UpiAppPresenceListener internal constructor(
    private val emitter: Emitter<Boolean>,
    private val packageName: String
) : ResponseListener<UpiAppsResponse> {

    override fun onEvent(response: Response<UpiAppsResponse>) {
        when (response) {
            is Response.Loading -> {}
            is Response.Error -> {
                emitter.onNext(false)
                emitter.onComplete()
            }
            is Response.Complete -> {
                val apps = (response.data as UpiAppsResponse).upiApps
                // The safe call plus == true means an app with a null package name never matches;
                // the comparison ignores case.
                val apiApp = apps.find { it.packageName?.equals(packageName, true) == true }
                emitter.onNext(apiApp != null)
                emitter.onComplete()
            }
        }
    }
}
