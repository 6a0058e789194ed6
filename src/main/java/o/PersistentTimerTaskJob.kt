/*
 * Under the mediator's mutex, logs the ids in the main queue and schedules the timer only if that
 * queue still has events.
 */
package o

import com.dream.sports.pluggermodule.MelvofenLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class PersistentTimerTaskJob(private val sdkExternalEvents: EventsMediator) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        sdkExternalEvents.mutex.withLock {
            MelvofenLog.log("EventsMediator::setPersistentTimerTask", "mainQueue.:${sdkExternalEvents.mainQueue.map { it.eventId }}")
            // TimerFlushJob clears this queue under the same mutex, so it cannot empty the queue
            // between this check and scheduleTimer.
            if (sdkExternalEvents.mainQueue.isNotEmpty()) {
                sdkExternalEvents.scheduleTimer()
            }
        }
    }
}
