// Stand-in for Instabug's PluginDelegate (SDK code, not served): the lifecycle the SDK core drives its feature modules through.
package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * A feature module as the SDK core drives it: [init] once the application context is known, [start]
 * when the SDK is built, [wake]/[sleep] as sessions start and end, [stop] when the SDK stops, and the
 * core events in between.
 */
interface PluginDelegate : ModuleLifecycle {
    fun init(context: Context)

    fun start(context: Context)

    fun wake()

    fun sleep()

    fun stop()

    fun handleSDKCoreEvent(sdkCoreEvent: IBGSdkCoreEvent)

    // As a crash-module handler (e.g. in CrashServiceLocator's handler list) the same lifecycle is driven
    // through ModuleLifecycle's calls; each maps onto the plugin call of the same moment.
    override fun attachContext(context: Context) = init(context)

    override fun startAnr(context: Context) = start(context)

    override fun onStart() = wake()

    override fun onStop() = sleep()

    override fun onRelease() = stop()

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) = handleSDKCoreEvent(sdkCoreEvent)
}
