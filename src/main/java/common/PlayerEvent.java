package common;

import java.util.HashMap;
import java.util.Map;

/**
 * One event a player view sends to its listeners: the event type ("play", "progress", "onError"
 * ...) and its data.
 */
public final class PlayerEvent {
    private final String type;
    private Map<String, Object> payload = new HashMap<>();

    public PlayerEvent(String type) {
        this.type = type;
    }

    /** Uses the given map as this event's data and returns the event. */
    public PlayerEvent withData(Map<String, Object> data) {
        this.payload = data == null ? new HashMap<>() : data;
        return this;
    }

    public String type() {
        return type;
    }

    public Map<String, Object> payload() {
        return payload;
    }

    /** The event type, as the player view and its session name it. */
    public String getName() {
        return type;
    }

    public String getType() {
        return type;
    }

    /** This event's data map (the same map, changes are kept). */
    public Map<String, Object> getData() {
        return payload;
    }

    public Map<String, Object> data() {
        return payload;
    }

    /** One value of the data; null when absent. */
    public Object getParam(String key) {
        return payload.get(key);
    }

    public Object get(String key) {
        return payload.get(key);
    }

    @Override
    public String toString() {
        return "PlayerEvent(type=" + type + ", payload=" + payload + ")";
    }
}
