/*
 * Posted task that makes the plugin re-check its feature state.
 */
package com.instabug.bganr

internal class FeatureStateReference(private val plugin: BackgroundAnrPlugin) : () -> Unit {
    override fun invoke() {
        plugin.notifyFeatureStateChange()
    }
}
