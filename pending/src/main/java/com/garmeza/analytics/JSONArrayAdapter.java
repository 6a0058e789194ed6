package com.garmeza.analytics;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import common.DeserializationContext;
import common.JsonArrayBuilder;
import common.JsonDeserializer;
import common.JsonElementValue;
import common.JsonSerializer;
import common.Preconditions;
import common.SerializationContext;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Gson adapter that converts org.json JSONArray values to and from the tree form by re-parsing and
 * re-serializing each element.
 */
public final class JSONArrayAdapter implements JsonDeserializer<JSONArray>, JsonSerializer<JSONArray> {
    public static final Companion Companion = new Companion((byte) 0);

    private static final JSONArrayAdapter INSTANCE = new JSONArrayAdapter();

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        /**
         * Delegates to the outer static getInstance(), so both paths return the same shared
         * INSTANCE.
         */
        public static JSONArrayAdapter getInstance() {
            return JSONArrayAdapter.getInstance();
        }
    }

    public static final JSONArrayAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public final JSONArray deserialize(JsonElementValue jsonElementValue, Type type, DeserializationContext deserializationContext) {
        return parseJsonArray(jsonElementValue);
    }

    @Override
    public final JsonElementValue serialize(JSONArray jsonArray, Type type, SerializationContext serializationContext) {
        return (JsonElementValue) toJsonElement(jsonArray, serializationContext);
    }

    /**
     * A null array maps to null, yet the context must be non-null even then, because the check
     * runs first.
     */
    public static JsonElementValue toJsonElement(JSONArray jsonArray, SerializationContext serializationContext) {
        Preconditions.checkNotNull(serializationContext, "context");
        if (jsonArray == null) {
            return null;
        }
        JsonArrayBuilder task = new JsonArrayBuilder();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            // opt returns null for a null slot, and then item.getClass() throws
            // NullPointerException; JSONObject.NULL is an object and passes.
            Object item = jsonArray.opt(i);
            task.add(serializationContext.serialize(item, (Type) item.getClass()));
        }
        return (JsonElementValue) task;
    }

    /**
     * Re-parses the element's toString() text; null input gives null, and malformed text is
     * rethrown as Gson's JsonParseException.
     */
    public static JSONArray parseJsonArray(JsonElementValue jsonElementValue) throws JsonParseException {
        try {
            if (jsonElementValue == null) {
                return null;
            }
            return new JSONArray(jsonElementValue.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JsonParseException(e);
        }
    }
}
