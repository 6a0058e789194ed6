// Stand-in for Instabug's internal AppStateEventDispatcher (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.appStateDispacher;

import com.instabug.library.core.eventbus.AppStateEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the last app state event and hands each new one, paired with the last, to the registered listeners.
 */
public final class AppStateEventDispatcher {
    private final List<AppStateEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile AppStateEvent event;

    public void addListener(AppStateEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppStateEventListener listener) {
        listeners.remove(listener);
    }

    /** The last event dispatched, or null before the first one. */
    public AppStateEvent getEvent() {
        return event;
    }

    /** Keeps newEvent and tells the listeners, pairing it with the event before it (or null). */
    public void dispatch(AppStateEvent newEvent) {
        AppStateEventPair pair = new AppStateEventPair(newEvent, event);
        event = newEvent;
        for (AppStateEventListener listener : listeners) {
            listener.onAppStateChanged(pair);
        }
    }
}
