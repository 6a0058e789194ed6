/*
 * Posted task that applies a fetched feature response to the ANR configuration, then makes the
 * plugin re-check its feature state.
 */
package com.instabug.bganr

import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

internal class FeaturesFetchedTask(private val event: IBGSdkCoreEvent, private val plugin: BackgroundAnrPlugin) :
    () -> Unit {

    override fun invoke() {
        // The cast holds because the plugin creates this task only for FeaturesFetched events.
        AnrServiceLocator.configurationHandler.handleConfiguration((event as IBGSdkCoreEvent.FeaturesFetched).response)
        plugin.notifyFeatureStateChange()
    }
}
