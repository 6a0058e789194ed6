/*
 * Defines a suspendable action with perform(value) and run(), plus a wrapper that lets concurrent
 * callers share one run that is in progress. The wrapper passes perform straight through and
 * dedupes only run.
 */
package o

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

interface SuspendAction<Value> {
    suspend fun perform(value: Value)

    /**
     * Executes the action.
     */
    suspend fun run(): Any?

    object Deduplication {
        @JvmStatic
        fun <Value> wrap(action: SuspendAction<Value>): SuspendAction<Value> =
            DeduplicatingAction(action)

        class DeduplicatingAction<Value> internal constructor(
            private val action: SuspendAction<Value>
        ) : SuspendAction<Value> {
            // Holds the Deferred of the run in progress, or null when no run is in progress.
            private var running: Deferred<Any?>? = null

            // Callers that arrive while a run is in progress await the same result instead of starting another run.
            override suspend fun run(): Any? = coroutineScope {
                var deferred = running
                if (deferred == null) {
                    // The async is a child of the first caller's coroutineScope, so cancelling or
                    // failing that caller also ends the shared run for every caller awaiting it.
                    val started = async { action.run() }
                    deferred = started
                    running = started
                    started.invokeOnCompletion {
                        // The identity check keeps a finished run from clearing a newer run that
                        // has already replaced it.
                        if (running === started) running = null
                    }
                }
                deferred
            }.await()

            override suspend fun perform(value: Value) {
                action.perform(value)
            }
        }
    }
}
