package o;

import org.json.JSONObject;

/** Profile of the current user as the in-app flows SDK knows it (free-form JSON). */
public class UserProfile {
    public JSONObject data = new JSONObject();
}
