// Stand-in for Instabug's PluginDelegate (SDK code, not served): the lifecycle the SDK core drives its feature modules through.
package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * A feature module as the SDK core drives it: [init] once the application context is known, [start]
 * when the SDK is built, [wake]/[sleep] as sessions start and end, [stop] when the SDK stops, and the
 * core events in between.
 */
interface PluginDelegate {
    fun init(context: Context)

    fun start(context: Context)

    fun wake()

    fun sleep()

    fun stop()

    fun handleSDKCoreEvent(sdkCoreEvent: IBGSdkCoreEvent)
}
