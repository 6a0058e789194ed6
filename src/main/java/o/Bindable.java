/*
 * Holds the four identifiers of one flow element, together with an active flag and a margin filter
 * array, and renders them either as a colon-joined key or as a JSON object.
 */
package o;

import org.json.JSONArray;
import org.json.JSONObject;

public class Bindable {

    public String flowId;
    public String clientPageId;
    public String clientFragmentId;
    public String clientElementId;

    public boolean active = false;
    public JSONArray marginFilter;

    public Bindable(String flowId, String clientPageId, String clientFragmentId, String clientElementId, JSONArray marginFilter) {
        this.flowId = flowId;
        this.clientPageId = clientPageId;
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
        this.marginFilter=marginFilter;
    }

    public String toKey() {
        // For example, "f1", "p2", "fr3" and "e4" give "f1:p2:fr3:e4"; a null part appears as
        // "null".
        return this.flowId + ":" + this.clientPageId + ":" + this.clientFragmentId + ":" + this.clientElementId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("flowId", this.flowId);
            json.put("clientPageId", this.clientPageId);
            json.put("clientFragmentId", this.clientFragmentId);
            json.put("clientElementId", this.clientElementId);
            // The active flag is written under the key isActiveFlow.
            json.put("isActiveFlow", this.active);
            // org.json's put with a null value removes the key, so a null marginFilter or null
            // identifier is left out of the JSON.
            json.put("marginFilter", this.marginFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
