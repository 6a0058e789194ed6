/*
 * Bridges org.json's JSONObject and Gson so a Gson instance can read and write fields of that
 * type. Deserializing re-parses the Gson element's JSON text into a JSONObject. Serializing copies
 * each key into a Gson JsonObject, with each value serialized by the Gson context under its
 * runtime class. The shared instance comes from the static getInstance or from Companion.
 */
package com.garmeza.analytics;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonSerializationContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectAdapter implements JsonDeserializer<JSONObject>, JsonSerializer<JSONObject> {
    public static final Companion Companion = new Companion((byte) 0);
    private static JSONObjectAdapter INSTANCE = new JSONObjectAdapter();

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Delegates to the outer getInstance, so it returns the same INSTANCE.
         */
        public static JSONObjectAdapter getInstance() {
            return JSONObjectAdapter.getInstance();
        }
    }

    public static final JSONObjectAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public final JSONObject deserialize(JsonElement jsonElementValue, Type type, JsonDeserializationContext deserializationContext) {
        return parseJsonObject(jsonElementValue);
    }

    @Override
    public final JsonElement serialize(JSONObject jsonObject, Type type, JsonSerializationContext serializationContext) {
        return toJsonElement(jsonObject, serializationContext);
    }

    /**
     * A null object gives null, not JsonNull. The context must be non-null and is checked before
     * the object.
     */
    public static JsonElement toJsonElement(JSONObject jsonObject, JsonSerializationContext serializationContext) {
        Intrinsics.checkNotNull(serializationContext, "context");
        if (jsonObject == null) {
            return null;
        }
        JsonObject task = new JsonObject();
        // Gson's JsonObject keeps insertion order, so the output keys follow the order in which
        // keys() yields them.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object value = jsonObject.opt(next);
            task.add(next, serializationContext.serialize(value, (Type) value.getClass()));
        }
        return (JsonElement) task;
    }

    public static JSONObject parseJsonObject(JsonElement jsonElementValue) throws JsonParseException {
        try {
            if (jsonElementValue == null) {
                return null;
            }
            // For example, {"a":1} becomes JSON text and is parsed anew. Any JSONException is
            // printed and wrapped in a JsonParseException.
            return new JSONObject(jsonElementValue.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JsonParseException(e);
        }
    }
}
