// Stand-in for React Native's Arguments: makes bridge maps/arrays and converts them to and from Java and Bundle values.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    /** A bridge map from a Java map (nested maps, lists, arrays and Bundles are converted). */
    public static WritableMap makeNativeMap(Map<String, Object> map) {
        WritableMap result = createMap();
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                putValue(result, entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /** A bridge array from a Java array (of primitives, Strings, Bundles, ...). */
    public static WritableArray fromArray(Object array) {
        WritableArray result = createArray();
        // Here any array type is read reflectively, so a long[] or an Integer[] is converted too.
        // React Native's fromArray accepts only certain element types (such as String, int and
        // double) and throws IllegalArgumentException for the rest.
        for (int i = 0, n = Array.getLength(array); i < n; i++) {
            pushValue(result, Array.get(array, i));
        }
        return result;
    }

    public static WritableArray fromList(List<?> list) {
        WritableArray result = createArray();
        for (Object value : list) {
            pushValue(result, value);
        }
        return result;
    }

    public static WritableMap fromBundle(Bundle bundle) {
        WritableMap result = createMap();
        for (String key : bundle.keySet()) {
            putValue(result, key, bundle.get(key));
        }
        return result;
    }

    /** A Bundle holding the map's values: numbers as doubles, maps as Bundles, arrays as ArrayLists. */
    public static Bundle toBundle(ReadableMap map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator keys = map.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            switch (map.getType(key)) {
                case Null:
                    bundle.putString(key, null);
                    break;
                case Boolean:
                    bundle.putBoolean(key, map.getBoolean(key));
                    break;
                case Number:
                    bundle.putDouble(key, map.getDouble(key));
                    break;
                case String:
                    bundle.putString(key, map.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(map.getMap(key)));
                    break;
                case Array:
                    bundle.putSerializable(key, toList(map.getArray(key)));
                    break;
            }
        }
        return bundle;
    }

    /** The array's values as a Java list: maps become Bundles, numbers Doubles. */
    public static ArrayList<Object> toList(ReadableArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<Object> list = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            switch (array.getType(i)) {
                case Null:
                    list.add(null);
                    break;
                case Boolean:
                    list.add(array.getBoolean(i));
                    break;
                case Number:
                    // Here every number stays a Double, so 3 becomes 3.0. React Native's toList
                    // adds whole numbers as Integers (3) and keeps only fractional ones as
                    // Doubles.
                    list.add(array.getDouble(i));
                    break;
                case String:
                    list.add(array.getString(i));
                    break;
                case Map:
                    list.add(toBundle(array.getMap(i)));
                    break;
                case Array:
                    list.add(toList(array.getArray(i)));
                    break;
            }
        }
        return list;
    }

    // ---- value conversion shared by the map and array stand-ins ----

    @SuppressWarnings("unchecked")
    static Object toBridgeValue(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String
                || value instanceof ReadableMap || value instanceof ReadableArray) {
            return value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else if (value instanceof Character) {
            return value.toString();
        } else if (value instanceof Map) {
            return makeNativeMap((Map<String, Object>) value);
        } else if (value instanceof List) {
            return fromList((List<?>) value);
        } else if (value instanceof Bundle) {
            return fromBundle((Bundle) value);
        } else if (value.getClass().isArray()) {
            return fromArray(value);
        }
        throw new IllegalArgumentException("Could not convert " + value.getClass());
    }

    static Object toPlainValue(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        } else if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    /** The raw value stored under {@code key} (numbers as Double). */
    static Object valueOf(ReadableMap map, String key) {
        switch (map.getType(key)) {
            case Boolean:
                return map.getBoolean(key);
            case Number:
                return map.getDouble(key);
            case String:
                return map.getString(key);
            case Map:
                return map.getMap(key);
            case Array:
                return map.getArray(key);
            default:
                return null;
        }
    }

    private static void putValue(WritableMap map, String key, Object value) {
        Object bridged = toBridgeValue(value);
        if (bridged == null) {
            map.putNull(key);
        } else if (bridged instanceof Boolean) {
            map.putBoolean(key, (Boolean) bridged);
        } else if (bridged instanceof Double) {
            map.putDouble(key, (Double) bridged);
        } else if (bridged instanceof String) {
            map.putString(key, (String) bridged);
        } else if (bridged instanceof ReadableMap) {
            map.putMap(key, (ReadableMap) bridged);
        } else {
            map.putArray(key, (ReadableArray) bridged);
        }
    }

    private static void pushValue(WritableArray array, Object value) {
        Object bridged = toBridgeValue(value);
        if (bridged == null) {
            array.pushNull();
        } else if (bridged instanceof Boolean) {
            array.pushBoolean((Boolean) bridged);
        } else if (bridged instanceof Double) {
            array.pushDouble((Double) bridged);
        } else if (bridged instanceof String) {
            array.pushString((String) bridged);
        } else if (bridged instanceof ReadableMap) {
            array.pushMap((ReadableMap) bridged);
        } else {
            array.pushArray((ReadableArray) bridged);
        }
    }
}
