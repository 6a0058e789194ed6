/*
 * Holds published events until the dispatcher is marked ready, then delivers them in publication
 * order to callbacks registered by event name. publish either queues a PendingEvent or, once
 * setReady(true) has run, calls notifyListeners directly. setReady drains the queue through
 * flushPending. Each delivery first runs the callbacks registered under the plain name, then those
 * registered under the name joined with its type.
 */
package com.ixtelin.androidsdk.core.ce;

import com.ixtelin.androidsdk.core.utils.Logger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

class EventDispatcher {

    private static final String LOGTAG = "c";

    /**
     * Callbacks by key, where a key is either a plain event name or a typed name built in
     * notifyListeners. The queues allow concurrent add and remove while a delivery is iterating
     * over them.
     */
    private final ConcurrentHashMap<String, LinkedBlockingQueue<EventFilterCallback>> listeners;
    private boolean isReady;
    private boolean isDisabled;
    /**
     * Events published before readiness, oldest first; clear() drops them without delivering them.
     */
    private CopyOnWriteArrayList<PendingEvent> pendingEvents;

    EventDispatcher() {
        listeners = new ConcurrentHashMap<>();
        isReady = false;
        isDisabled = false;
        pendingEvents = new CopyOnWriteArrayList<>();
    }

    private void flushPending() {
        // Events are taken from the head until the queue is empty, so events appended while
        // flushing are delivered in this pass as well.
        while (!pendingEvents.isEmpty()) {
            PendingEvent ev = pendingEvents.remove(0);
            notifyListeners(ev.eventName, ev.value, ev.type, ev.source, ev.data);
        }
    }

    /**
     * Callers must check containsKey first, because get returns null for an unknown name and the
     * loop would then throw. The queue's iterator is weakly consistent, so callbacks added or
     * removed during a delivery don't make the loop fail.
     */
    private void invokeListeners(String eventName, double value, String type, String source, JSONObject data) {
        for (EventFilterCallback filterCallback : listeners.get(eventName)) {
            filterCallback.onEvent(value, type, source, data);
        }
    }

    private void notifyListeners(String eventName, double value, String type, String source,
                                 JSONObject data) {
        if (listeners.containsKey(eventName)) {
            invokeListeners(eventName, value, type, source, data);
        }

        // Listeners may also be registered for a specific "<event>___<type>" combination
        String typedEventName = eventName.concat("___").concat(type);
        // For example, eventName "purchase" with type "app_events" is looked up as
        // "purchase___app_events". Plain listeners always run before typed ones.
        if (listeners.containsKey(typedEventName)) {
            invokeListeners(typedEventName, value, type, source, data);
        } else {
            Logger.w(LOGTAG, "listeners are null for -> " + eventName);
        }
    }

    /**
     * Readiness is one-way: once it is true, later calls return at once, so setReady(false) cannot
     * pause delivery. The flag is set before flushing, so callbacks that publish during the flush
     * are delivered directly instead of being queued.
     */
    void setReady(boolean isReady) {
        if (this.isReady) {
            return;
        }

        this.isReady = isReady;

        if (this.isReady) {
            flushPending();
        }
    }

    /**
     * Leaves the ready flag as it is, so after clear() a ready dispatcher keeps delivering
     * directly, while later registrations start from an empty map.
     */
    void clear() {
        pendingEvents.clear();
        listeners.clear();
    }

    void publish(String eventName, double value, String eventType, String source, JSONObject data) {

        if (isDisabled) {
            return;
        }

        if (isReady) {
            notifyListeners(eventName, value, eventType, source, data);
        } else {
            Logger.d(LOGTAG, "Adding data to dataList: " + eventName + " " + eventType);
            pendingEvents.add(new PendingEvent(eventName, value, eventType, source, data));
        }
    }

    /**
     * A new queue is installed with putIfAbsent, so concurrent first registrations for one name
     * share a single queue.
     */
    void addListener(String eventName, EventFilterCallback listener) {
        LinkedBlockingQueue<EventFilterCallback> filterCallbacks = listeners.get(eventName);
        if (filterCallbacks == null) {
            filterCallbacks = new LinkedBlockingQueue<>();
            LinkedBlockingQueue<EventFilterCallback> existing = listeners.putIfAbsent(eventName, filterCallbacks);
            if (existing != null) {
                filterCallbacks = existing;
            }
        }
        // Registering the same callback twice stores it twice, and it is then invoked twice for
        // each event.
        filterCallbacks.add(listener);
        listeners.put(eventName, filterCallbacks);
    }

    void removeListener(String eventName, EventFilterCallback listener) {
        LinkedBlockingQueue<EventFilterCallback> filterCallbacks = listeners.get(eventName);
        if (filterCallbacks != null) {
            // Removes a single occurrence; a queue left empty stays in the map.
            filterCallbacks.remove(listener);
        }
    }

    class PendingEvent {

        String eventName;
        double value;
        String type;
        String source;
        JSONObject data;

        /**
         * The second argument is stored as value, which is the value passed to publish.
         */
        PendingEvent(String eventName, double timeSpent, String type, String source, JSONObject data) {
            this.eventName = eventName;
            this.value = timeSpent;
            this.type = type;
            this.source = source;
            this.data = data;
        }
    }

}
