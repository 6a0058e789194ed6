/*
 * Adapts two lambdas to PermissionCallback: a grant runs grantedAction with the stored map, and
 * denial or blocking both run the same deniedAction.
 */
package com.app.dream11.react

import com.facebook.react.bridge.ReadableMap
import shared.PermissionCallback

class PermissionActions(
    private val grantedAction: (ReadableMap) -> Unit,
    private val map: ReadableMap,
    private val deniedAction: () -> Unit
) :
    PermissionCallback {

    override fun onGranted() {
        grantedAction(map)
    }

    override fun onDenied() {
        deniedAction()
    }

    override fun onBlocked() {
        deniedAction()
    }

}
