/*
 * Resolves the held promise with whatever string it is invoked with.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

class Dream11ReactBridgeGetReferralLinkClosure(private val promise: Promise):(String)->Unit {
    override fun invoke(p1: String) {
        promise.resolve(p1)
    }
}
