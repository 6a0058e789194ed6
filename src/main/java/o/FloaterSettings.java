package o;

import org.json.JSONObject;

/** Where a floating layout sits on screen and whether the user may drag it. */
public class FloaterSettings {
    public String position = "BOTTOM_RIGHT";
    public boolean draggable = false;

    public FloaterSettings() {
    }

    /** Keys that are missing keep their defaults. */
    public FloaterSettings(JSONObject json) {
        position = json.optString("position", position);
        draggable = json.optBoolean("draggable", draggable);
    }
}
