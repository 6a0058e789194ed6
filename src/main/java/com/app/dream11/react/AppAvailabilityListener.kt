/*
 * Turns one SDK availability event for a single UPI app into exactly one emission of a one-item
 * list on the Rx emitter, followed by completion. An error marks the app unavailable, and a
 * Complete with shouldShow marks it available. Otherwise the answer comes from
 * D11PaymentManager.checkAvailability, and the emitter is not finished until that call emits.
 * Loading events produce nothing.
 */
package com.app.dream11.react

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import io.reactivex.Emitter

/**
 * Emits a single-entry list describing whether [upiApp] is available.
 */
class AppAvailabilityListener internal constructor(
    private val emitter: Emitter<List<D11PaymentManager.UPIApp>>,
    private val upiApp: D11PaymentManager.UPIApp,
    private val checkPackage: String,
    private val checkAppName: String
) : ResponseListener<UpiAvailability> {

    override fun onEvent(response: Response<UpiAvailability>) {
        when (response) {
            is Response.Error -> {
                // The leading positional flag is true here and on the shouldShow branch, but false
                // on the fallback branch below.
                emitter.onNext(
                    listOf(
                        D11PaymentManager.UPIApp(
                            true,
                            packageName = upiApp.packageName,
                            appName = upiApp.appName,
                            isAvailable = false
                        )
                    )
                )
                emitter.onComplete()
            }
            is Response.Complete -> {
                val upiAvailability = response.data as UpiAvailability
                if (upiAvailability.shouldShow) {
                    emitter.onNext(
                        listOf(
                            D11PaymentManager.UPIApp(
                                true,
                                packageName = upiApp.packageName,
                                appName = upiApp.appName,
                                isAvailable = true
                            )
                        )
                    )
                    emitter.onComplete()
                    // Returning here keeps the fallback lookup from running and emitting a second
                    // list after onComplete.
                    return
                }
                // Not shown by the SDK: ask D11PaymentManager for the app's availability instead.
                D11PaymentManager.checkAvailability(upiApp.packageName, checkPackage, checkAppName)
                    .subscribe { isAvailable: Boolean ->
                        emitter.onNext(
                            listOf(
                                D11PaymentManager.UPIApp(
                                    false,
                                    packageName = upiApp.packageName,
                                    appName = upiApp.appName,
                                    isAvailable = isAvailable
                                )
                            )
                        )
                        // Completion happens inside the subscriber, so the outer emitter finishes
                        // only after checkAvailability emits; if it never emits, the emitter stays
                        // open.
                        emitter.onComplete()
                    }
            }
            // Loading leaves the emitter open for a later Error or Complete event.
            Response.Loading -> Unit
        }
    }
}
