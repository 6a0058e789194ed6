/*
 * Builds mutable HashMaps: of makes a one-entry map, and Builder collects chained put calls into
 * one map that build returns.
 */
package common;

import java.util.HashMap;
import java.util.Map;

/**
 * Small map builders for view manager constants.
 */
public final class MapUtil {
    private MapUtil() {
    }

    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<>();
    }

    public static final class Builder<K, V> {
        private final Map<K, V> map = new HashMap<>();

        public Builder<K, V> put(K key, V value) {
            map.put(key, value);
            return this;
        }

        public Map<K, V> build() {
            // Returns the builder's own map rather than a copy, so a put after build changes the
            // map that was already handed out.
            return map;
        }
    }
}
