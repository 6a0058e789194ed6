/*
 * Converts between JSON text and plain Java maps using org.json. toJson wraps the map in a
 * JSONObject and prints it, and fromJson parses the text and hands the object to toMap. toMap and
 * the two recursive helpers, jsonObjectToMap and jsonArrayToList, call each other so that nesting
 * of any depth becomes nested Map and List values. Both interface methods catch every exception
 * and return null instead, so callers must check for null.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapConverter implements JsonConverter {
    /**
     * Convert Map to Json string representation
     * @param data the data as Map
     * @return returns the requested data as Json String
     */
    @Override
    public String toJson(Map<String, Object> data) {
        // Any failure while building the object or printing it is swallowed, and the method falls
        // through to return null.
        try {
            return new JSONObject(data).toString();
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Convert Json string to Map representation
     * @param json   the json string
     */
    @Override
    public Map<String, Object> fromJson(String json) {
        // Malformed JSON makes the JSONObject constructor throw, and fromJson then returns null
        // rather than an empty map.
        try {
            return toMap(new JSONObject(json));
        } catch (Exception ignored) {

        }
        return null;
    }


    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        return object == JSONObject.NULL ? map : jsonObjectToMap(object);
    }

    /**
     * Builds a HashMap, so the key order of the source object is not kept.
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            // Only containers are converted: strings, numbers, booleans and JSON null values are
            // stored unchanged. For example, {"a":[1,{"b":2}]} becomes a map whose key a holds a
            // List of 1 and a Map with key b set to 2.
            if(value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    public static List<Object> jsonArrayToList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        // Walks the indexes in order, so the list keeps the array's element order.
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if(value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }
}
