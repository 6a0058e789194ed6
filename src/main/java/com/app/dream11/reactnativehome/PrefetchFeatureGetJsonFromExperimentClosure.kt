/*
 * Supplies a no-argument callback whose invocation does nothing.
 */
package com.app.dream11.reactnativehome

internal object PrefetchFeatureGetJsonFromExperimentClosure : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
