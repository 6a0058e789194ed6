package common

import o.EventsMediator
import o.MelvofenEvent

/** The events plugin's tracker: events go to the mediator, and global properties are added to every later event. */
interface EventsTracker {
    fun track(event: MelvofenEvent)
    fun setGlobalProperties(map: HashMap<String, Any>)
}

class EventsTrackerImpl(private val mediator: EventsMediator) : EventsTracker {
    override fun track(event: MelvofenEvent) = mediator.handleEvent(event)

    override fun setGlobalProperties(map: HashMap<String, Any>) = mediator.updateParams(map)
}
