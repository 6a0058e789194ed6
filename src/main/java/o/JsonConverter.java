package o;

import java.util.Map;

/** Converts between a string map and its JSON text; implementations return null when the input can't be converted. */
public interface JsonConverter {
    String toJson(Map<String, Object> data);

    Map<String, Object> fromJson(String json);
}
