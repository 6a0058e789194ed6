package o;

import org.json.JSONObject;

/** App-supplied metadata attached to in-app flows requests. */
public class CustomMetadata {
    public JSONObject values = new JSONObject();
}
