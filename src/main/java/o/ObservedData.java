package o;

import org.json.JSONObject;

/** Latest observed data handed to the in-app flows SDK. */
public class ObservedData {
    private JSONObject json = new JSONObject();

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
