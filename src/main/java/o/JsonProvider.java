/*
 * Holds one Gson-backed serializer for the process; getInstance returns the singleton and
 * getSerializer its only Serializer, which passes calls straight to Gson.
 */
package o;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON serializer (Gson), one instance for the process.
 */
public final class JsonProvider {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final JsonProvider INSTANCE = new JsonProvider();

    private final Serializer serializer = new Serializer(new Gson());

    private JsonProvider() {
    }

    public static JsonProvider getInstance() {
        return INSTANCE;
    }

    public Serializer getSerializer() {
        return serializer;
    }

    /** Object to JSON and back. */
    public static final class Serializer {
        private final Gson gson;

        Serializer(Gson gson) {
            this.gson = gson;
        }

        public String serialize(Object value) {
            return gson.toJson(value);
        }

        public <T> T deserialize(String json, Class<T> type) {
            return gson.fromJson(json, type);
        }

        /**
         * Takes a reflective Type so that generic targets, such as a parameterised list, can be
         * read.
         */
        public <T> T deserializeType(String json, Type type) {
            return gson.fromJson(json, type);
        }
    }
}
