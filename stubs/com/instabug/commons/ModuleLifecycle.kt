// Stand-in for Instabug's internal ModuleLifecycle (SDK code, not served): written from the callers in this repo.
package com.instabug.commons

import android.content.Context
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * The lifecycle calls a crash-reporting module gets from the SDK core.
 */
interface ModuleLifecycle {
    fun attachContext(context: Context)

    /** Called once the SDK is built, to start the module's work. */
    fun startAnr(context: Context)

    fun onStart()

    fun onStop()

    fun onRelease()

    fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent)
}
