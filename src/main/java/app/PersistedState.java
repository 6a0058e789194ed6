package app;

import org.json.JSONObject;

/** State kept by a JsonFileStore: a JSON object, written out as its JSON text. */
public class PersistedState {
    private final JSONObject json;

    public PersistedState(JSONObject json) {
        this.json = json;
    }

    public static PersistedState fromJson(JSONObject json) {
        return new PersistedState(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
