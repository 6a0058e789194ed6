/*
 * Settles the held promise with "granted", "denied" or "blocked" to match the permission outcome,
 * and never rejects it.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import shared.PermissionCallback

class DevicePermissionCallback internal constructor(private val promise: Promise) : PermissionCallback {
    override fun onGranted() {
        promise.resolve("granted")
    }

    override fun onDenied() {
        promise.resolve("denied")
    }

    override fun onBlocked() {
        promise.resolve("blocked")
    }

}
