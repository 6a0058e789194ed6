package com.app.dream11.model;

import com.app.dream11.core.event.EventType;

/**
 * An update one feature posts to its subscribers; the event type says what happened, subclasses
 * carry the details.
 */
public class FeatureUpdate {
    private final EventType eventType;

    public FeatureUpdate(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
