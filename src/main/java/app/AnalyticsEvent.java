package app;

import java.util.Map;

/**
 * An analytics event: its property map, with the event's name under "eventName". Event classes
 * implement one of the five accessors (named differently across the code); the others return the
 * same map. Being a Trackable, it is sent by any feature's trackEvent.
 */
public interface AnalyticsEvent extends o.Trackable {
    @Override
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
        return toPropertiesMap();
    }

    default Map<String, Object> toPropertiesMap() {
        return getProperties();
    }
}
