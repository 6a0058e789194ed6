@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class StartActionCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> {

    // Runs the action on a context-checked wrapper of the collector, then lets a
    // wrapped collector of the same kind run its own action.
    suspend fun runStartAction() {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.action()
        } finally {
            // Releases the intercepted continuation even when the action throws, so the wrapper
            // holds nothing after this call.
            safeCollector.releaseIntercepted()
        }
        // Nested start collectors run their actions innermost-last, after this one finishes.
        if (collector is StartActionCollector<*>) {
            collector.runStartAction()
        }
    }

    override suspend fun emit(value: T) = collector.emit(value)
}
