/*
 * Sends an EventBatch through the mediator's repository, after dropping events whose ids are
 * already in the shared inTransitEventIds set. Each id that this job sends is added to that set
 * before sendBatch. It is removed again in each of the three response branches, so it stays marked
 * only while its send is pending. After a network error or API exception, the sent events go to
 * retrieveFilteredEvents. After a success whose status is "Success", updateEventStatus marks the
 * batch's ids FILTERED.
 */
package o

import com.dream.sports.events.EventBatch
import com.dream.sports.events.EventBody
import com.dream.sports.pluggermodule.MelvofenLog
import kotlinx.coroutines.CoroutineScope

class SendEventBatchJob(
    private val eventBatch: EventBatch,
    private val sdkExternalEvents: EventsMediator
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val uniqueEvents = mutableListOf<EventBody>()

        // Events already in transit are not sent again
        eventBatch.events.forEach { event ->
            if (!sdkExternalEvents.inTransitEventIds.contains(event.eventId)) {
                uniqueEvents.add(event)
                // The id is added while the loop is still running, so a repeated id within this
                // same batch is also dropped. For example, events [a, a, b] with nothing in
                // transit send [a, b] and log the second a as a duplicate.
                sdkExternalEvents.inTransitEventIds.add(event.eventId)
            } else {
                MelvofenLog.log("EventsMediator", "DUPLICATE: inTransitEventIds to network: ${event.eventId}")
            }
        }
        val uniqueBatch = EventBatch(uniqueEvents)
        MelvofenLog.log(
            "EventsMediator",
            "postEvents to network ${EventsMediator.formatIds(uniqueBatch.events)}"
        )
        val response = sdkExternalEvents.eventsRepository.sendBatch(uniqueBatch)
        when (response) {
            is BatchResponse.Success -> {
                val status = response.status

                // Ids are cleared only for the events this job sent; duplicates skipped here stay
                // marked by the job that has them in transit.
                uniqueBatch.events.forEach { event ->
                    sdkExternalEvents.inTransitEventIds.remove(event.eventId)
                }
                MelvofenLog.log(
                    "EventsMediator",
                    "inTransitEventIds to network after API response ${sdkExternalEvents.inTransitEventIds}"
                )

                MelvofenLog.logEventOnServer(
                    "EventsMediator::BatchSent",
                    "Batch Sent Successfully, batch ids: ${EventsMediator.formatIds(uniqueBatch.events)}"
                )

                if (status == "Success") {
                    val eventIds = mutableListOf<String>()
                    // These ids come from the full eventBatch, not uniqueBatch, so events skipped
                    // as in-transit duplicates are also marked FILTERED.
                    eventBatch.events.forEach { eventIds.add(it.eventId) }
                    sdkExternalEvents.eventsRepository.updateEventStatus(
                        scope,
                        eventIds,
                        "FILTERED"
                    )
                }
            }

            is BatchResponse.NetworkError -> {
                // The ids are unmarked before retrieval, so events that are queued again are not
                // treated as still in transit.
                uniqueBatch.events.forEach { event ->
                    sdkExternalEvents.inTransitEventIds.remove(event.eventId)
                }
                MelvofenLog.logEventOnServer(
                    "EventsMediator::BatchFailed",
                    "Batch failed, NETWORK ERROR batch ids: ${EventsMediator.formatIds(uniqueBatch.events)}"
                )
                // Retrieves only uniqueBatch, not events another job has in transit.
                sdkExternalEvents.retrieveFilteredEvents(
                    uniqueBatch
                )
            }

            is BatchResponse.ApiException -> {
                // This is handled like a network error, except that the logged message also
                // includes the response.
                uniqueBatch.events.forEach { event ->
                    sdkExternalEvents.inTransitEventIds.remove(event.eventId)
                }
                MelvofenLog.logEventOnServer(
                    "EventsMediator::BatchFailed",
                    "Batch failed, API EXCEPTION $response , batch ids: ${EventsMediator.formatIds(uniqueBatch.events)}"
                )
                sdkExternalEvents.retrieveFilteredEvents(
                    uniqueBatch
                )
            }
        }
    }
}
