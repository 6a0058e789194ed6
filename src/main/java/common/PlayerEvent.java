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

    @Override
    public String toString() {
        return "PlayerEvent(type=" + type + ", payload=" + payload + ")";
    }
}
