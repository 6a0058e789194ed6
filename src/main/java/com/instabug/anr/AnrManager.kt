package com.instabug.anr

import android.content.Context
import com.instabug.commons.ModuleLifecycle
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/**
 * One of the crash handlers CrashServiceLocator lists. This module's detection stands nowhere in this
 * build, so each lifecycle call does nothing.
 */
internal class AnrManager : ModuleLifecycle {
    override fun attachContext(context: Context) {}

    override fun startAnr(context: Context) {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onRelease() {}

    override fun onSdkCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {}
}
