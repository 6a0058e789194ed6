/*
 * Turns location-setting outcomes into a promise result: enabled resolves true and denied resolves
 * false. A failure goes, with the promise, to the bridge's failure handler.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import o.LocationSettingListener

class LocationSettingCallback(private val promise:Promise,private val bridge: Dream11ReactBridge):LocationSettingListener {
    override fun onDenied() {
        promise.resolve(false)
    }

    override fun onFailure(e: Exception) {
        bridge.handleLocationSettingRequestFailure(e, promise)
    }

    override fun onEnabled() {
        promise.resolve(true)
    }
}
