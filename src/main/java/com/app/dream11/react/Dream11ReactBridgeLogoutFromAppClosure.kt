/*
 * Resolves the promise with true, whatever Boolean or null the logout reports.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

class Dream11ReactBridgeLogoutFromAppClosure(private val callback:Promise):(Boolean?)->Unit {
    override fun invoke(p1: Boolean?) {
        callback.resolve(true)
    }
}
