/*
 * Drives ANR monitoring from SDK lifecycle and core events, keeping at most one started
 * `com.instabug.anr.c` instance in `a_6`. An instance is created only when none exists, `k()`
 * holds and an activity has started. When `i()` finds the conditions unmet, it interrupts the
 * instance and clears the reference. While `d()` holds, every lifecycle hook except `b(context)`
 * returns early. Reports passed to `a(anr)` are cached and an upload job is started.
 */
package com.instabug.anr

import android.content.Context
import android.os.Build
import com.instabug.commons.configurations.d
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.h
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.visualusersteps.ReproCapturingProxy

internal class b_2 : h, a {
    private var a_6: com.instabug.anr.c? = null
    private var b_4: Context? = null
    private val c_3: Lazy<d> = lazy { com.instabug.anr.di.a.a_6.a() }
    private val d: Lazy<com.instabug.anr.configuration.b_2> = lazy { com.instabug.anr.di.a.b() }
    private val e: Lazy<ReproCapturingProxy> = lazy { CommonsLocator.getReproProxy() }

    /**
     * True only on API 30 or higher and when `g().a()` also returns true.
     */
    private fun d(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && g().a()

    /**
     * Blocks a second instance: the slot must be empty, `k()` must be true and at least one
     * activity must have started.
     */
    private fun e(): Boolean =
        a_6 == null && k() && j()

    private fun f(): d = c_3.value

    private fun g(): com.instabug.anr.configuration.b_2 = d.value

    private fun h(): ReproCapturingProxy = e.value

    @Synchronized
    private fun i() {
        h().evaluate(g())
        if (!d() && k()) {
            m()
        } else {
            a_6?.interrupt()
            a_6 = null
        }
    }

    private fun j(): Boolean =
        InstabugCore.getStartedActivitiesCount() > 0

    private fun k(): Boolean = g().f()

    /**
     * This method is not synchronized itself, so call it only through `m()`, which holds the lock.
     */
    private fun l() {
        if (Instabug.isEnabled()) {
            val builder = com.instabug.anr.model.a.b_2()
            val anrTimeTracker = com.instabug.anr.d()
            // The thread is stored before it is started.
            val thread = com.instabug.anr.c(this, builder, anrTimeTracker)
            // Storing the instance before `start()` means a repeated `m()` call already sees a
            // non-null slot in `e()`.
            a_6 = thread
            thread.start()
        }
    }

    @Synchronized
    private fun m() {
        if (e()) {
            l()
        }
    }

    /**
     * When `g().f()` is true, this runs on the IO pool and starts the upload only if the cache
     * count is above zero.
     */
    private fun n() {
        if (g().f()) {
            PoolProvider.postIOTask {
                com.instabug.crash.utils.a.a()
                if (com.instabug.anr.cache.a.b() > 0) {
                    com.instabug.anr.network.b_2.a().start()
                }
            }
        }
    }

    private fun p() {
        if (k() && com.instabug.anr.cache.a.b() > 0) {
            com.instabug.anr.network.b_2.a().start()
        }
    }

    public override fun a(context: Context) {
        if (d()) return
        PoolProvider.postIOTask {
            SettingsManager.getInstance()?.reproConfigurations?.let { a(it.modesMap) }
            p()
        }
    }

    /**
     * Unlike the other hooks, this one does not check `d()`, so the context and configuration are
     * always set up.
     */
    public override fun b(context: Context) {
        b_4 = context
        h().evaluate(g())
        f().a()
    }

    public override fun c() {
        if (d()) return
        a_6?.interrupt()
        a_6 = null
    }

    public override fun b() {
        if (d()) return
        m()
    }

    /**
     * Unlike `c()`, this drops the reference without interrupting it.
     */
    public override fun a() {
        if (d()) return
        a_6 = null
    }

    override fun a(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            IBGSdkCoreEvent.NetworkActivated -> n()
            is IBGSdkCoreEvent.FeaturesFetched -> a(sdkCoreEvent.response)
            is IBGSdkCoreEvent.Features -> i()
            is IBGSdkCoreEvent.ReproState -> a(sdkCoreEvent.modesMap)
            else -> {
                // Other events are ignored.
            }
        }
    }

    /**
     * `f()` must take the response before `i()` runs, so the start or stop decision uses the
     * updated configuration.
     */
    private fun a(featuresResponse: String) {
        PoolProvider.postIOTask {
            f().a(featuresResponse)
            i()
        }
    }

    /**
     * There is no `k()` check here: every report is marked with 1, cached and followed by an
     * upload start.
     */
    override fun a(anr: com.instabug.anr.model.a) {
        anr.a(1)
        com.instabug.anr.cache.a.a(anr)
        com.instabug.anr.network.b_2.a().start()
    }

    /**
     * Repro state is evaluated only after `f()` has handled the new modes.
     */
    private fun a(modesMap: Map<*, *>) {
        f().handle(modesMap)
        h().evaluate(g())
    }
}
