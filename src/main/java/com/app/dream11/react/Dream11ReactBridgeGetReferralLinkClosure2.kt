/*
 * Rejects the held promise with the throwable it is invoked with.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

class Dream11ReactBridgeGetReferralLinkClosure2(private val promise: Promise):(Throwable)->Unit {
    override fun invoke(p1: Throwable) {
        promise.reject(p1)
    }
}
