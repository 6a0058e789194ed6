package com.sendbird.android.internal.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs [handler] after [timeout] ms on its own named thread, once ([once]) or every [timeout] ms
 * ([start]) until [stop] is called.
 */
internal class TimeoutScheduler(
    private val name: String,
    private val timeout: Long,
    private val handler: TimeoutEventHandler,
) {
    fun interface TimeoutEventHandler {
        fun onTimeout(obj: Any?)
    }

    private var executor: ScheduledExecutorService? = null
    private var future: ScheduledFuture<*>? = null

    val isRunning: Boolean
        @Synchronized get() = future?.let { !it.isDone } ?: false

    private fun newExecutor(): ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, name).apply { isDaemon = true }
    }

    /** Fires the handler once after the timeout. */
    @Synchronized
    fun once() {
        stop(false)
        val ex = newExecutor().also { executor = it }
        future = ex.schedule({ handler.onTimeout(null) }, timeout, TimeUnit.MILLISECONDS)
    }

    /** Fires the handler every timeout ms until stopped. */
    @Synchronized
    fun start() {
        stop(false)
        val ex = newExecutor().also { executor = it }
        future = ex.scheduleAtFixedRate({ handler.onTimeout(null) }, timeout, timeout, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun stop(mayInterruptIfRunning: Boolean) {
        future?.cancel(mayInterruptIfRunning)
        future = null
        executor?.shutdown()
        executor = null
    }

    override fun toString(): String = "TimeoutScheduler(name='$name', timeout=$timeout, running=$isRunning)"
}
