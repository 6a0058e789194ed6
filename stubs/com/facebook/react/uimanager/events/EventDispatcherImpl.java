// Stand-in for React Native's EventDispatcherImpl: delivers each event at once to the context's RCTEventEmitter (whose calls the ReactContext records) and keeps the dispatched events for reading back.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcherImpl implements EventDispatcher {
    private final ReactContext reactContext;
    private final List<Event> dispatched = new ArrayList<>();

    public EventDispatcherImpl(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public void dispatchEvent(Event event) {
        synchronized (dispatched) {
            dispatched.add(event);
        }
        event.dispatch(reactContext.getJSModule(RCTEventEmitter.class));
    }

    public List<Event> getDispatchedEvents() {
        synchronized (dispatched) {
            return new ArrayList<>(dispatched);
        }
    }
}
