/*
 * Failure handler that rejects the promise with code "101" and a fixed message, dropping the
 * throwable.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class Dream11ReactBridgeGetAllContactsClosure2(private val callback: Promise) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        callback.reject("101", "Cannot fetch contacts")
    }
}
