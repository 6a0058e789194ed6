package o;

import java.util.Map;

/**
 * An analytics event the app can send: its properties, with the event's name under "eventName".
 */
public interface Trackable {
    Map<String, Object> getProperties();
}
