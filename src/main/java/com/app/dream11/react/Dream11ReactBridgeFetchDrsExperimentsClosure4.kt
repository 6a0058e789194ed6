/*
 * Failure handler that resolves the promise with false, not rejecting it, and ignores the
 * throwable.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class Dream11ReactBridgeFetchDrsExperimentsClosure4(private val callback: Promise) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.resolve(false)
    }
}
