/*
 * Wraps a channel and one element as a suspend function that sends the element and reports the
 * outcome as a ChannelResult instead of throwing.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/**
 * The opt-in is required because ChannelResult's success and closed factories are internal
 * coroutine API.
 */
@OptIn(InternalCoroutinesApi::class)
class TrySendBlockingLambda<E> internal constructor(
    private val channel: SendChannel<E>,
    private val element: E
) : suspend (CoroutineScope) -> ChannelResult<Unit> {

    override suspend fun invoke(scope: CoroutineScope): ChannelResult<Unit> {
        // Any exception thrown by send is captured here rather than propagated.
        val result = runCatching {
            channel.send(element)
        }
        return if (result.isSuccess) {
            ChannelResult.success(Unit)
        } else {
            // A failed send becomes a closed result carrying the caught exception.
            ChannelResult.closed(result.exceptionOrNull())
        }
    }
}
