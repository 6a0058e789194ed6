package app;

import java.util.Map;

/**
 * An analytics event: its property map, with the event's name under "eventName". Event classes
 * implement one of the four accessors (named differently across the code); the others return the
 * same map.
 */
public interface AnalyticsEvent {
    default Map<String, Object> getProperties() {
        return toProperties();
    }

    default Map<String, Object> toProperties() {
        return toMap();
    }

    default Map<String, Object> toMap() {
        return toEventMap();
    }

    default Map<String, Object> toEventMap() {
        return getProperties();
    }
}
