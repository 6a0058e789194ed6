package o;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers for the in-app flows SDK. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** A new object with base's keys, overwritten by update's; either may be null. */
    public static JSONObject merge(JSONObject base, JSONObject update) {
        JSONObject merged = new JSONObject();
        try {
            for (JSONObject source : new JSONObject[]{base, update}) {
                if (source == null) {
                    continue;
                }
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    merged.put(key, source.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return merged;
    }
}
