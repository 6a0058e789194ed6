/*
 * Rejects the held React Native promise with the throwable it receives.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

class Dream11ReactBridgeGetAppInitDataClosure2(private val callback: Promise):(Throwable)->Unit {
    override fun invoke(e: Throwable) {
        callback.reject(e)

    }
}
