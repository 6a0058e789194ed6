/*
 * Extension helpers that guard executor use by checking that the executor is neither shut down nor
 * terminated. The submit, execute and schedule variants swallow exceptions thrown while handing
 * over work, returning null or doing nothing instead. submitIfEnabledOrCall differs by running the
 * task on the caller's thread whenever it cannot be submitted. The shutdown helpers stop the
 * executor, wait a short bounded time, and log a timeout or interruption rather than throwing.
 */
package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Returns true only while the executor is neither shut down nor terminated; the dev log is written
 * only in the disabled case.
 */
fun ExecutorService.isEnabled(): Boolean {
    if (isShutdown || isTerminated) {
        Logger.dev("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
    }
    return !isShutdown && !isTerminated
}

/** Property form of [isEnabled]. */
val ExecutorService.isEnabled: Boolean
    /**
     * The JvmName keeps this getter's JVM signature from clashing with the isEnabled() function
     * above.
     */
    @JvmName("isEnabledState") get() = isEnabled()

/**
 * Null means the task was not queued, because the executor was disabled or submit threw;
 * exceptions thrown by the task itself end up in the returned Future.
 */
fun <T> ExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        if (isEnabled()) {
            submit(task)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * The task always runs: with a null receiver, a disabled executor or a failed submit it runs
 * synchronously and null is returned. Exceptions from task.call() then reach the caller.
 */
fun <T> ExecutorService?.submitIfEnabledOrCall(task: Callable<T>): Future<T>? {
    if (this == null) {
        task.call()
        return null
    }
    if (!isEnabled()) {
        task.call()
        return null
    }
    return try {
        submit(task)
    } catch (e: Exception) {
        task.call()
        null
    }
}

/**
 * The runnable is silently dropped when the executor is disabled or rejects it.
 */
fun ExecutorService.executeIfEnabled(runnable: Runnable) {
    try {
        if (isEnabled()) {
            execute(runnable)
        }
    } catch (e: Exception) {
        // proceed
    }
}

/**
 * Returns null when the receiver is null, disabled or rejects the task.
 */
fun <T> ScheduledExecutorService?.scheduleIfEnabled(task: Callable<T>, delay: Long, unit: TimeUnit): Future<T>? {
    return try {
        if (this == null || !isEnabled()) {
            null
        } else {
            schedule(task, delay, unit)
        }
    } catch (e: Exception) {
        null
    }
}

fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? {
    return try {
        if (isEnabled()) {
            submit(task)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * The task repeats until the returned future is cancelled or the executor shuts down; null means
 * it was never scheduled.
 */
fun ScheduledExecutorService.scheduleAtFixedRateIfEnabled(
    task: Runnable,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit
): ScheduledFuture<*>? {
    return try {
        if (isEnabled()) {
            scheduleAtFixedRate(task, initialDelay, period, unit)
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Queued tasks may still finish after shutdown; this waits at most timeoutMs (100 ms by default)
 * and returns even if tasks are still running.
 */
fun ExecutorService.shutdownAndAwait(timeoutMs: Long = 100) {
    shutdown()
    try {
        val awaitTermination = awaitTermination(timeoutMs, TimeUnit.MILLISECONDS)
        if (!awaitTermination) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeoutMs ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
}

fun ExecutorService.shutdownNowAndAwait(timeoutMs: Long = 100): List<Runnable> {
    // shutdownNow interrupts running tasks and returns the queued ones that never started, which
    // are handed back to the caller.
    val awaitTasks = shutdownNow()
    try {
        val awaitTermination = awaitTermination(timeoutMs, TimeUnit.MILLISECONDS)
        if (!awaitTermination) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeoutMs ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
    return awaitTasks
}

/**
 * A new single-thread executor is created for each call. Shutting it down right after submit still
 * lets the call run, and the thread ends once it finishes.
 */
fun <T> NamedExecutors.submitOnce(threadNamePrefix: String, call: Callable<T>): Future<T> {
    val executor = newSingleThreadExecutor(threadNamePrefix)
    val future = executor.submit(call)
    executor.shutdown()
    return future
}
