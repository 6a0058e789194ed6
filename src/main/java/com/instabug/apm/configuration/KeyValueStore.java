package com.instabug.apm.configuration;

/**
 * In-memory configuration values by key.
 */
public interface KeyValueStore {
    void put(String key, Object value);

    /** The stored value when it has the fallback's type, else the fallback. */
    Object getIfInstance(String key, Object fallback);
}
