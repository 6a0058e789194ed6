/*
 * Routes a permission result for an app update: a grant passes the stored map to
 * bridge.startAppUpdate, and denial or blocking both report appUpdateError on errorBridge.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import shared.PermissionCallback

class AppUpdatePermissionCallback(
    private val map: ReadableMap,
    private val bridge: Dream11ReactBridge,
    private val errorBridge: Dream11ReactBridge,
) : PermissionCallback {
    override fun onGranted() {
        bridge.startAppUpdate(map)
    }

    override fun onDenied() {
        errorBridge.appUpdateError()
    }

    override fun onBlocked() {
        errorBridge.appUpdateError()
    }

}
