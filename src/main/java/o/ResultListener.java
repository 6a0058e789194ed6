/*
 * Callback that receives one result as a JSON object.
 */
package o;

import org.json.JSONObject;

public interface ResultListener {
    void onResult(JSONObject result);
}
