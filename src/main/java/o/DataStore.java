/*
 * Key-value store of strings with a validity check, token, timestamp source and config.
 */
package o;

import java.util.Map;

public interface DataStore {

    boolean isValid();

    ConfigSource config();

    Map<String, String> entries();

    String token();

    LongValueSource timestamp();

    void put(String key, String value);

    void remove(String key);
}
