/*
 * Success handler that resolves the promise with true once the awaited Unit result arrives.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class Dream11ReactBridgeFetchDrsExperimentsClosure3(private val callback: Promise) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        callback.resolve(true)
    }
}
