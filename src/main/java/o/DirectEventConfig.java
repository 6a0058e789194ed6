package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the one-entry maps a view manager exports for its direct events, e.g.
 * {"registrationName": "onPlay"}.
 */
public final class DirectEventConfig {
    private DirectEventConfig() {
    }

    public static Map<String, Object> create(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
