// Stand-in for Instabug's internal SessionObserverRegistry (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide list of session listeners; a listener registered twice is kept once.
 */
public final class SessionObserverRegistry {
    private static final List<SessionListener> listeners = new CopyOnWriteArrayList<>();

    private SessionObserverRegistry() {
    }

    public static void register(SessionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(SessionListener listener) {
        listeners.remove(listener);
    }

    /** Tells every registered listener that runningSession has started after lastSession. */
    public static void notifyNewSessionStarted(Session runningSession, Session lastSession) {
        for (SessionListener listener : listeners) {
            listener.onNewSessionStarted(runningSession, lastSession);
        }
    }
}
