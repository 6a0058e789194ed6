/*
 * Collects string-keyed values in one JSONObject. Each put returns this, so calls can be chained.
 * Both merge methods copy entries through putAttribute, so the same rules apply to them: null keys
 * are dropped, null values become JSONObject.NULL, and a repeated key takes the newer value.
 */
package com.ixtelin.androidsdk.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Key/value attributes of an event or user, kept as JSON.
 */
public class Attributes {
    private final JSONObject attributes = new JSONObject();

    public Attributes putAttribute(String key, Object value) {
        if (key == null) {
            return this;
        }
        try {
            // JSONObject.NULL keeps the key present, so get then returns JSONObject.NULL rather
            // than null, and length counts the key.
            attributes.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
            // non-finite numbers are not kept
        }
        return this;
    }

    public Attributes putAttributes(Attributes other) {
        if (other != null) {
            Iterator<String> keys = other.attributes.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                putAttribute(key, other.attributes.opt(key));
            }
        }
        return this;
    }

    public Attributes putAttributes(JSONObject other) {
        if (other != null) {
            Iterator<String> keys = other.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                putAttribute(key, other.opt(key));
            }
        }
        return this;
    }

    public Object get(String key) {
        return attributes.opt(key);
    }

    public int length() {
        return attributes.length();
    }

    public JSONObject getAttributes() {
        // Returns the live object, not a copy; changes made through it change these attributes.
        return attributes;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
