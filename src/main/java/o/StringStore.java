/*
 * Minimal string key-value store: read, write and view every stored pair.
 */
package o;

import java.util.Map;
import java.util.Set;

public interface StringStore {
    String get(String key);
    void put(String key, String content);

    Set<Map.Entry<String, String>> entries();
}
