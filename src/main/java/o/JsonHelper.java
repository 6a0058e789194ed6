/*
 * Copies a JSON array's entries into a new list of strings, in index order.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** JSON reading helpers for the in-app flows models. */
public class JsonHelper {
    /**
     * An empty array gives an empty, modifiable ArrayList.
     */
    public static List<String> toStringList(JSONArray array) throws JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
