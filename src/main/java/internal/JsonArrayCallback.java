/*
 * Callback that receives a JSONArray result from a loading operation.
 */
package internal;

import org.json.JSONArray;

public interface JsonArrayCallback {
    void onResult(JSONArray result);
}
