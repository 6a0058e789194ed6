/*
 * A coroutine exception handler that handles any uncaught exception by calling scheduleTimer and
 * then setPersistentTimerTask on the mediator. It neither logs nor rethrows the exception itself.
 */
package o

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TimerExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val sdkExternalEvents: EventsMediator
) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        sdkExternalEvents.scheduleTimer()
        sdkExternalEvents.setPersistentTimerTask()
    }
}
