/*
 * Wraps a channel and one element as a suspend function that sends that element when invoked,
 * ignoring the scope.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

class SendBlockingLambda<E> internal constructor(
    private val channel: SendChannel<E>,
    private val element: E
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        channel.send(element)
    }
}
