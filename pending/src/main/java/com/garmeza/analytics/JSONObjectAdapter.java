package com.garmeza.analytics;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;

import common.DeserializationContext;
import common.JsonDeserializer;
import common.JsonElementValue;
import common.JsonObjectBuilder;
import common.JsonSerializer;
import common.Preconditions;
import common.SerializationContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson adapter for org.json JSONObject; each value is serialized with its runtime class, not the
 * declared type.
 */
public final class JSONObjectAdapter implements JsonDeserializer<JSONObject>, JsonSerializer<JSONObject> {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Not final, unlike the array adapter's INSTANCE, so it can be reassigned inside this class.
     */
    private static JSONObjectAdapter INSTANCE = new JSONObjectAdapter();

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static JSONObjectAdapter getInstance() {
            return JSONObjectAdapter.getInstance();
        }
    }

    public static final JSONObjectAdapter getInstance() {
        return INSTANCE;
    }

    @Override
    public final JSONObject deserialize(JsonElementValue jsonElementValue, Type type, DeserializationContext deserializationContext) {
        return parseJsonObject(jsonElementValue);
    }

    @Override
    public final JsonElementValue serialize(JSONObject jsonObject, Type type, SerializationContext serializationContext) {
        return (JsonElementValue) toJsonElement(jsonObject, serializationContext);
    }

    /**
     * Keys are copied in the iterator order of JSONObject, which is not guaranteed to match the
     * source text.
     */
    public static JsonElementValue toJsonElement(JSONObject jsonObject, SerializationContext serializationContext) {
        Preconditions.checkNotNull(serializationContext, "context");
        if (jsonObject == null) {
            return null;
        }
        JsonObjectBuilder task = new JsonObjectBuilder();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // A key whose value is Java null makes value.getClass() throw; JSONObject.NULL is an
            // object and is serialized normally.
            Object value = jsonObject.opt(next);
            task.put(next, serializationContext.serialize(value, (Type) value.getClass()));
        }
        return (JsonElementValue) task;
    }

    /**
     * A null element gives null; any JSONException is logged and wrapped so Gson reports it as a
     * parse failure.
     */
    public static JSONObject parseJsonObject(JsonElementValue jsonElementValue) throws JsonParseException {
        try {
            if (jsonElementValue == null) {
                return null;
            }
            return new JSONObject(jsonElementValue.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            throw new JsonParseException(e);
        }
    }
}
