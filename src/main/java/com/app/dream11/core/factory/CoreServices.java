package com.app.dream11.core.factory;

import java.util.HashMap;
import java.util.Map;

import common.EventDispatcher;
import o.ExperimentServices;

/**
 * The services every part of the app uses: the event dispatcher, the context sent with events, and
 * the experiments.
 */
public final class CoreServices {
    private final ServiceFactory factory;
    private final EventDispatcher eventDispatcher = new EventDispatcher("android");
    private final EventContextProvider eventContextProvider = new EventContextProvider();

    CoreServices(ServiceFactory factory) {
        this.factory = factory;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public EventContextProvider getEventContextProvider() {
        return eventContextProvider;
    }

    public ExperimentServices getExperimentServices() {
        return factory.experimentServices.get();
    }

    /** The context (session, time) stamped on events as they are dispatched. */
    public final class EventContextProvider {
        public Map<String, Object> getEventContext() {
            Map<String, Object> context = new HashMap<>();
            context.put("sessionId", factory.getSessionServices().getSessionManager().getSessionId());
            context.put("timestamp", System.currentTimeMillis());
            return context;
        }
    }
}
