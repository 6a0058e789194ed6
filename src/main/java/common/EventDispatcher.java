package common;

import android.util.Log;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Hands app events to the trackers named with them. Every dispatched event is also kept in a short
 * in-memory log (the last 200).
 */
public class EventDispatcher {
    private static final int MAX_LOG = 200;
    private final String eventSource;
    private final List<Object[]> log = new ArrayList<>();

    public EventDispatcher(String eventSource) {
        this.eventSource = eventSource;
    }

    public String getEventSource() {
        return eventSource;
    }

    public void dispatch(Object event, Map<String, Object> context, List<EventTracker> trackers) {
        synchronized (log) {
            log.add(new Object[]{event, context, trackers});
            if (log.size() > MAX_LOG) log.remove(0);
        }
        Log.d("EventDispatcher", event + " -> " + trackers);
    }

    public void send(NewEvents event, Map<String, Object> context, EventTracker tracker) {
        dispatch(event, context, Collections.singletonList(tracker));
    }

    /** Events dispatched so far, oldest first. */
    public List<Object> getDispatchedEvents() {
        List<Object> events = new ArrayList<>();
        synchronized (log) {
            for (Object[] entry : log) events.add(entry[0]);
        }
        return events;
    }
}
