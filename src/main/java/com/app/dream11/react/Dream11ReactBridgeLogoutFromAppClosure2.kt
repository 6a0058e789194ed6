package com.app.dream11.react

import com.facebook.react.bridge.Promise

// Logout is reported as done even when it fails
class Dream11ReactBridgeLogoutFromAppClosure2(private val callback:Promise):(Throwable)->Unit {
    /**
     * Resolves the same way as success, so callers cannot tell a failure apart.
     */
    override fun invoke(p1: Throwable) {
        callback.resolve(true)
    }
}
