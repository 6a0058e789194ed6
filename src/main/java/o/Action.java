/*
 * Holds one action from JSON as four strings; the JSON constructor reads them in order, and a
 * missing key stops parsing with later fields left empty.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class Action {
    public String action = "";
    public String effect = "";
    public String target = "";
    public String platform = "";

    /**
     * Keys are read in order, so a missing "target" keeps action and effect but leaves target and
     * platform as empty strings.
     */
    public Action(JSONObject obj) {
        try {
            action = obj.getString("action");
            effect = obj.getString("effect");
            target = obj.getString("target");
            platform = obj.getString("platform");
        } catch( JSONException e) {
            e.printStackTrace();
        }
    }

    public Action() {

    }
}
