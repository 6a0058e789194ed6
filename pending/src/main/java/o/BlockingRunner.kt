/*
 * Runs a blocking lambda with an InterruptState registered for the coroutine's job, unregistering
 * it afterwards and rethrowing an InterruptedException as a CancellationException that keeps it as
 * cause.
 */
package o

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

private fun <T> blockingRun(context: CoroutineContext, start: () -> T): T = try {
    val loop = InterruptState(context.job)
    loop.register()
    try {
        start()
    } finally {
        loop.unregister()
    }
} catch (e: InterruptedException) {
    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
}

internal fun <T> BlockingRunnerLambda(block: () -> T): suspend CoroutineScope.() -> T =
    { blockingRun(coroutineContext, block) }
