package o

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Runs [action] once [upstream] ends: with the failure if it threw, or with null after normal completion.
 */
internal class CatchOperator(
        private val upstream: Flow<Any?>,
        private val action: suspend (FlowCollector<Any?>, Throwable?) -> Unit
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // Upstream failed, so the action runs with the failure and the same exception is then
            // rethrown to the caller.
            ErrorCollector(e).catchImpl(action, e)
            throw e
        }
        // After normal completion the action may emit, so emissions go through a SafeCollector
        // bound to this context.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            action(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
