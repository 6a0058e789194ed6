/*
 * Storage operations on counter entries, keyed by name for lookup, insertion and updates.
 */
package o;

import java.util.List;

public interface EdgeTouchStore {

    void insert(CounterEntry... entries);

    void update(String key, Integer value, Long timestamp);

    List<CounterEntry> findAll(List<String> keys);

    CounterEntry find(String key);

}
