/*
 * Reads a journey trigger definition from JSON and tags it as JOURNEY; keys are read in order, so
 * a missing one leaves the fields after it as the superclass set them.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class JourneyData extends TriggerData {

    public JourneyData(JSONObject journey) {
        super(journey);
        try {
            type = "JOURNEY";
            triggers = JsonHelper.toStringList(journey.getJSONArray("triggerEvents"));
            id = journey.getString("journeyId");
            filters = UserFilter.fromJsonArray(journey.getJSONArray("userFilters"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
