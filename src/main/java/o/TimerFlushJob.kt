/*
 * Under the mediator's mutex, takes the whole main queue as one batch, empties the queue,
 * dispatches the batch and clears the timer. An empty queue leaves everything unchanged.
 */
package o

import com.dream.sports.events.EventBatch
import com.dream.sports.pluggermodule.MelvofenLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class TimerFlushJob(private val sdkExternalEvents: EventsMediator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sdkExternalEvents.mutex.withLock {
            if (sdkExternalEvents.mainQueue.isNotEmpty()) {
                val eventBatch = sdkExternalEvents.buildMainQueueBatchOf()
                // The batch is built first, then the queue is cleared while the lock is still
                // held, so no other holder of the mutex finds the flushed events still queued.
                sdkExternalEvents.mainQueue.clear()
                MelvofenLog.log(
                    "EventsMediator",
                    "Before Dispatch from BATCH timer, Ids: ${EventsMediator.formatIds(eventBatch.events)}"
                )
                sdkExternalEvents.dispatchBatch(eventBatch)
                sdkExternalEvents.clearTimer()
            }
        }
    }
}
