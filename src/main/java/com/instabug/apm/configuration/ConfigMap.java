/*
 * A string-keyed map of arbitrary values whose typed reads fall back to a caller-supplied default.
 */
package com.instabug.apm.configuration;

import androidx.collection.ArrayMap;

import java.util.Map;

public class ConfigMap implements KeyValueStore {

    private Map values = new ArrayMap();

    @Override public void put(String key, Object value) {
        values.put(key, value);
    }

    @Override public Object getIfInstance(String key, Object clazz) {
        Object obj = values.get(key);
        // Tests whether the default is an instance of the stored value's class: stored Integer 5
        // with default 0 gives 5; stored "on" with default 0, or no entry, gives 0.
        return obj != null && obj.getClass().isInstance(clazz) ? obj : clazz;
    }
}
