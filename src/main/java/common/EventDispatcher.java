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
import java.util.UUID;

import core.Melvofen;
import melvofen.EventsPlugin;
import o.MelvofenPreInitDataHolder;
import o.MelvofenEvent;

/**
 * Hands app events to the app's events pipeline: the event with the destinations of all its
 * trackers goes to the plugin SDK's events mediator, which uploads the in-house ones itself (an
 * event dispatched before the SDK is up is held until its init task hands it on). The event's
 * properties are its own plus the context it is dispatched with.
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

        List<EventDestinations> destinations = new ArrayList<>();
        for (EventTracker tracker : trackers) destinations.add(EventDestinations.valueOf(tracker.name()));
        MelvofenEvent melvofenEvent = new MelvofenEvent(name, props, destinations, false);
        if (Melvofen.isInitialized()) {
            ((EventsPlugin) Melvofen.getPlugin(Plugins.EVENTS)).tracker().track(melvofenEvent);
        } else {
            MelvofenPreInitDataHolder.getEventMap().put(UUID.randomUUID().toString(), melvofenEvent);
        }
    }

    public void send(NewEvents event, Map<String, Object> context, EventTracker tracker) {
        dispatch(event, context, Collections.singletonList(tracker));
    }
}
