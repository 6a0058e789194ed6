/*
 * Reads a named JSON array field as strings, with getStringArray turning getStringList's list into
 * an array. Both return null when the key is absent, its value is not a JSONArray, or any element
 * fails getString, so callers must handle null rather than an empty result.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonStrings
{
    private static final String TAG;
    
    static {
        TAG = "cf";
    }
    
    /**
     * An empty JSON array gives an empty list, not null.
     */
    public static List<String> getStringList(final JSONObject jsonObject, final String s) {
        final JSONArray optJSONArray = jsonObject.optJSONArray(s);
        if (optJSONArray == null) {
            return null;
        }
        // Sized to the array length so adding every element needs no resize.
        final ArrayList list = new ArrayList<String>(optJSONArray.length());
        int n = 0;
        while (true) {
            if (n >= optJSONArray.length()) {
                return (List<String>)list;
            }
            try {
                list.add(optJSONArray.getString(n));
            }
            catch (JSONException ex) {
                // One failing element discards all earlier ones: for a three-element array whose
                // third fails, null is returned, not two strings.
                AuthLog.log(JsonStrings.TAG, s + " has no mapping in json, returning null array");
                return null;
            }
            ++n;
        }
    }
    
    public static String[] getStringArray(final JSONObject jsonObject, final String s) {
        final List<String> stringList = getStringList(jsonObject, s);
        if (stringList == null) {
            return null;
        }
        // The array is sized exactly to the list, so toArray fills and returns it.
        return stringList.toArray(new String[stringList.size()]);
    }
}
