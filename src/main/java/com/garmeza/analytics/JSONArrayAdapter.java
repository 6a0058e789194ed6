/*
 * Bridges org.json's JSONArray and Gson so a Gson instance can read and write fields of that type.
 * Deserializing turns the Gson element back into JSON text and parses it into a JSONArray.
 * Serializing builds a Gson JsonArray one slot at a time, handing each item to the Gson context.
 * One shared instance is reachable through the static getInstance or through Companion.
 */
package com.garmeza.analytics;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializer;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonSerializationContext;

import org.json.JSONArray;
import org.json.JSONException;

public final class JSONArrayAdapter implements JsonDeserializer<JSONArray>, JsonSerializer<JSONArray> {
    /**
     * Companion.getInstance forwards to the outer static getInstance, so both return the same
     * INSTANCE.
     */
    public static final Companion Companion = new Companion((byte) 0);

    private static final JSONArrayAdapter INSTANCE = new JSONArrayAdapter();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; this constructor just forwards to the private one.
         */
        public Companion(byte b) {
            this();
        }

        public static JSONArrayAdapter getInstance() {
            return JSONArrayAdapter.getInstance();
        }
    }

    public static final JSONArrayAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public final JSONArray deserialize(JsonElement jsonElementValue, Type type, JsonDeserializationContext deserializationContext) {
        return parseJsonArray(jsonElementValue);
    }

    @Override
    public final JsonElement serialize(JSONArray jsonArray, Type type, JsonSerializationContext serializationContext) {
        return toJsonElement(jsonArray, serializationContext);
    }

    /**
     * A null array yields null rather than JsonNull. The context is checked first, so a null
     * context fails even when the array is null.
     */
    public static JsonElement toJsonElement(JSONArray jsonArray, JsonSerializationContext serializationContext) {
        Intrinsics.checkNotNull(serializationContext, "context");
        if (jsonArray == null) {
            return null;
        }
        JsonArray task = new JsonArray();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            // opt returns null for a null slot, which is written as JsonNull;
            // JSONObject.NULL is an object and passes.
            Object item = jsonArray.opt(i);
            task.add(item == null ? JsonNull.INSTANCE : serializationContext.serialize(item, (Type) item.getClass()));
        }
        return (JsonElement) task;
    }

    public static JSONArray parseJsonArray(JsonElement jsonElementValue) throws JsonParseException {
        try {
            if (jsonElementValue == null) {
                return null;
            }
            // The element's toString gives JSON text, such as [1,"a"], which JSONArray parses
            // again. A JSONException has its stack trace printed and is rethrown as
            // JsonParseException.
            return new JSONArray(jsonElementValue.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JsonParseException(e);
        }
    }
}
