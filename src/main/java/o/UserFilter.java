package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One user filter of an in-app flow's audience, kept as its JSON. */
public class UserFilter {
    public final JSONObject json;

    public UserFilter(JSONObject json) {
        this.json = json;
    }

    public static List<UserFilter> fromJsonArray(JSONArray array) throws JSONException {
        List<UserFilter> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            filters.add(new UserFilter(array.getJSONObject(i)));
        }
        return filters;
    }
}
