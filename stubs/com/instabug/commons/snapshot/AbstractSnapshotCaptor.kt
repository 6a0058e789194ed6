// Stand-in for Instabug's AbstractSnapshotCaptor (SDK code, not served): runs capture() every
// capturingPeriod seconds on a scheduled executor named after the captor, from start() to shutdown().
package com.instabug.commons.snapshot

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

abstract class AbstractSnapshotCaptor(
    private val executorFactory: (String) -> ScheduledExecutorService
) : Captor {
    abstract val captorName: String

    /** Seconds between two captures. */
    abstract val capturingPeriod: Long

    protected abstract fun capture()

    private val executor: ScheduledExecutorService by lazy { executorFactory(captorName) }

    @Volatile
    private var scheduled: ScheduledFuture<*>? = null

    @Synchronized
    override fun start() {
        if (scheduled != null) return
        scheduled = executor.scheduleAtFixedRate({ runCatching { capture() } }, 0, capturingPeriod, TimeUnit.SECONDS)
    }

    @Synchronized
    override fun shutdown() {
        scheduled?.cancel(true)
        scheduled = null
    }

    override fun force() {
        executor.execute { runCatching { capture() } }
    }
}
