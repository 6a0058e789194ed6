package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.playground.Plugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.Melvofen;
import melvofen.EventsPlugin;
import o.Tracker;
import o.getDividerWidth;

/**
 * Hands app events to the app's events pipeline: an event for the in-house tracker goes to the
 * in-house uploader (o.Tracker), and the event with the destinations of all its trackers goes to
 * the plugin SDK's events mediator once that is up. The event's properties are its own plus the
 * context it is dispatched with.
 */
public class EventDispatcher {
    private final String eventSource;

    public EventDispatcher(String eventSource) {
        this.eventSource = eventSource;
    }

    public String getEventSource() {
        return eventSource;
    }

    public void dispatch(Object event, Map<String, Object> context, List<EventTracker> trackers) {
        String name;
        HashMap<String, Object> props = new HashMap<>();
        if (event instanceof NewEvents) {
            name = ((NewEvents) event).getEventName();
            props.putAll(((NewEvents) event).getPropertiesMap());
        } else if (event instanceof AppOpenEvent) {
            name = ((AppOpenEvent) event).getName();
            props.put("source", ((AppOpenEvent) event).getHeader().getSource());
        } else if (event instanceof AppCloseEvent) {
            name = ((AppCloseEvent) event).getName();
            props.put("source", ((AppCloseEvent) event).getHeader().getSource());
        } else {
            name = String.valueOf(event);
        }
        if (context != null) props.putAll(context);
        props.values().removeIf(value -> value == null);

        if (trackers.contains(EventTracker.IN_HOUSE)) Tracker.Companion.track(name, props);
        if (Melvofen.isInitialized()) {
            List<EventDestinations> destinations = new ArrayList<>();
            for (EventTracker tracker : trackers) destinations.add(EventDestinations.valueOf(tracker.name()));
            ((EventsPlugin) Melvofen.getPlugin(Plugins.EVENTS)).tracker()
                    .track(new getDividerWidth(name, props, destinations, false));
        }
    }

    public void send(NewEvents event, Map<String, Object> context, EventTracker tracker) {
        dispatch(event, context, Collections.singletonList(tracker));
    }
}
