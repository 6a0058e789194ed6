package com.app.dream11.react

import java.io.Serializable
import common.PermissionCallback

/**
 * Permission callback that passes [resultMap] to [onResult] when the permission is granted
 * and calls [onFailure] when it is denied.
 */
class D11ReactJSIModuleImplPermissionCallback(
    private val onResult: (HashMap<String, Serializable>) -> Unit,
    private val resultMap: HashMap<String, Serializable>,
    private val onFailure: () -> Unit
) : PermissionCallback {

    /**
     * Invokes the permission granted callback.
     */
    override fun onGranted() {
        // The same map instance passed in at construction is handed on, so changes made to it
        // before the grant is reported are seen by the receiver.
        onResult.invoke(resultMap)
    }

    /**
     * Invokes the permission denied callback.
     */
    override fun onDenied() {
        // A plain denial and a permanent denial both end in the same failure path, so callers
        // cannot tell them apart.
        onFailure.invoke()
    }

    /**
     * Invokes the permanently denied callback.
     */
    override fun onPermanentlyDenied() {
        // This is handled the same way as onDenied, with no separate handling for a permanent
        // denial.
        onFailure.invoke()
    }
}
