// Stand-in for React Native's ReadableNativeMap: no native side here, the values live in an insertion-ordered Java map.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReadableNativeMap implements ReadableMap {
    private final Map<String, Object> backing = new LinkedHashMap<>();

    /**
     * Public and empty here, whereas React Native's ReadableNativeMap is built by native code and
     * has no public constructor.
     */
    public ReadableNativeMap() {
    }

    @Override
    public boolean hasKey(String name) {
        return backing.containsKey(name);
    }

    @Override
    public boolean isNull(String name) {
        return backing.get(name) == null;
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) require(name);
    }

    @Override
    public double getDouble(String name) {
        return ((Number) require(name)).doubleValue();
    }

    @Override
    public int getInt(String name) {
        return ((Number) require(name)).intValue();
    }

    @Override
    public long getLong(String name) {
        return ((Number) require(name)).longValue();
    }

    @Override
    public String getString(String name) {
        return (String) backing.get(name);
    }

    @Override
    public ReadableArray getArray(String name) {
        return (ReadableArray) backing.get(name);
    }

    @Override
    public ReadableMap getMap(String name) {
        return (ReadableMap) backing.get(name);
    }

    @Override
    public ReadableType getType(String name) {
        if (!backing.containsKey(name)) {
            throw new NoSuchKeyException(name);
        }
        return ReadableType.of(backing.get(name));
    }

    @Override
    public ReadableMapKeySetIterator keySetIterator() {
        final Iterator<String> keys = new ArrayList<>(backing.keySet()).iterator();
        return new ReadableMapKeySetIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return new ArrayList<>(backing.entrySet()).iterator();
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : backing.entrySet()) {
            copy.put(entry.getKey(), Arguments.toPlainValue(entry.getValue()));
        }
        return copy;
    }

    public void putNull(String key) {
        backing.put(key, null);
    }

    public void putBoolean(String key, boolean value) {
        backing.put(key, value);
    }

    public void putDouble(String key, double value) {
        backing.put(key, value);
    }

    public void putInt(String key, int value) {
        backing.put(key, (double) value);
    }

    public void putLong(String key, long value) {
        backing.put(key, (double) value);
    }

    public void putString(String key, String value) {
        backing.put(key, value);
    }

    /**
     * Arrays here, and maps in putMap, are kept by reference with no type check, whereas React
     * Native's WritableNativeMap asserts they are its own native types.
     */
    public void putArray(String key, ReadableArray value) {
        backing.put(key, value);
    }

    public void putMap(String key, ReadableMap value) {
        backing.put(key, value);
    }

    /**
     * Accepts any ReadableMap and copies it key by key through Arguments.valueOf, whereas React
     * Native's WritableNativeMap asserts the source is a ReadableNativeMap.
     */
    public void merge(ReadableMap source) {
        ReadableMapKeySetIterator keys = source.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            backing.put(key, Arguments.valueOf(source, key));
        }
    }

    public WritableNativeMap copy() {
        WritableNativeMap copy = new WritableNativeMap();
        copy.merge(this);
        return copy;
    }

    private Object require(String name) {
        Object value = backing.get(name);
        if (value == null) {
            if (!backing.containsKey(name)) {
                throw new NoSuchKeyException(name);
            }
            throw new UnexpectedNativeTypeException("Value for " + name + " is null");
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ReadableNativeMap && backing.equals(((ReadableNativeMap) other).backing);
    }

    @Override
    public int hashCode() {
        return backing.hashCode();
    }

    @Override
    public String toString() {
        return backing.toString();
    }
}
