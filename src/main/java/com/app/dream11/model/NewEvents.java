/*
 * Builds one analytics event fluently: addProperty returns the event so calls chain. A repeated
 * key replaces its value but keeps its first position in the map.
 */
package com.app.dream11.model;

import java.util.LinkedHashMap;

/**
 * One analytics event: a name, a category and its properties in the order added.
 */
public class NewEvents {
    private final String eventName;
    private final EventCategory category;
    private final LinkedHashMap<String, Object> propertiesMap = new LinkedHashMap<>();

    public NewEvents(String eventName) {
        // Events created without a category are filed as UNKNOWN, not $UNKNOWN.
        this(eventName, EventCategory.UNKNOWN);
    }

    public NewEvents(String eventName, EventCategory category) {
        this.eventName = eventName;
        this.category = category;
    }

    public NewEvents addProperty(String key, Object value) {
        propertiesMap.put(key, value);
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public EventCategory getCategory() {
        return category;
    }

    public LinkedHashMap<String, Object> getPropertiesMap() {
        return propertiesMap;
    }

    @Override
    public String toString() {
        // The name followed by the map's own text, for example login{source=app}.
        return eventName + propertiesMap;
    }
}
