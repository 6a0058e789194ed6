/*
 * Forwards each batch of serialized events from the dispatcher to Tracker.sendBatch.
 */
package o

object EventsConsumer : (Collection<String>) -> Unit {
    override fun invoke(events: Collection<String>) {
        Tracker.sendBatch(events)
    }
}
