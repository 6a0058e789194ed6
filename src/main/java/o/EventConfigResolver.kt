/*
 * Decides whether an analytics event goes to a given tracker and which properties it carries.
 * resolve first checks a per-tracker disabled list. filterNewEvent then looks the event up in the
 * config map by its space-free name and honours the event's own enabled flag, then the tracker's
 * integration entry. filterEventsProperty rebuilds the event without the properties that
 * integration explicitly disables.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventConfig
import com.app.dream11.model.Events
import com.app.dream11.model.NewEvents
import com.app.dream11.model.Properties
import java.util.concurrent.ConcurrentHashMap

object EventConfigResolver {
    @JvmStatic
    fun resolve(
        events: NewEvents?,
        eventsMap: ConcurrentHashMap<String, Events>?,
        eventServiceName: EventTracker,
        disabledEvents: List<String>?
    ): EventConfig {
        return if (disabledEvents != null) {
            // A tracker named in disabledEvents gets the event untouched, skipping the map lookup.
            if (disabledEvents.contains(eventServiceName.name)) {
                EventConfig(true, events)
            } else {
                filterNewEvent(events, eventsMap, eventServiceName)
            }
        } else {
            filterNewEvent(events, eventsMap, eventServiceName)
        }
    }

    @JvmStatic
    fun filterNewEvent(
        events: NewEvents?,
        eventsMap: ConcurrentHashMap<String, Events>?,
        eventServiceName: EventTracker
    ): EventConfig {
        val eventName = events?.getEventName()
        val eventFromMap = eventName?.let {
            // Spaces are stripped to form the key, e.g. "Team Created" becomes "TeamCreated".
            val eventKey = it.replace(" ", "")
            eventsMap?.getOrElse(eventKey) { null }
        }

        // Check if the event itself is disabled
        if (eventFromMap != null && eventFromMap.enabled == false) {
            // enabled is false here, so this always builds EventConfig(false).
            return EventConfig(eventFromMap.enabled ?: false)
        }

        // Look up this tracker's integration settings for the event
        val integrationDetail = eventFromMap?.integrations?.firstOrNull {
            // Matches on the tracker's toString, ignoring case.
            it.name.equals(eventServiceName.toString(), ignoreCase = true)
        }
        if (integrationDetail != null) {
            return if (integrationDetail.enable == false) {
                EventConfig(integrationDetail.enable ?: false)
            } else {
                EventConfig(true, filterEventsProperty(events, integrationDetail.properties))
            }
        }
        // Reached when the event is absent from the map or no integration matches.
        return EventConfig(true, events)
    }

    // Filter properties and update event
    @JvmStatic
    private fun filterEventsProperty(
        events: NewEvents?,
        allowedProperties: List<Properties>?
    ): NewEvents {
        val eventName = events?.getEventName()
        val eventCategory = events?.getCategory()
        val filteredEvent: NewEvents = NewEvents(eventName, eventCategory)
        val propertyMap = events?.getPropertiesMap()
        allowedProperties?.forEach { property ->
            if (property.enabled ?: true) return@forEach
            if (propertyMap != null) {
                (propertyMap as MutableMap<String, Any>).remove(property.propertyName)
            }
        }
        // Add the properties to the event
        propertyMap?.forEach { (key, value) ->
            filteredEvent.addProperty(key, value.toString())
        }
        return filteredEvent
    }
}
