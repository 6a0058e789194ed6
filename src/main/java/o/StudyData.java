/*
 * Reads a study trigger definition from JSON and tags it as STUDY; keys are read as triggers,
 * filters, then id, so a missing one leaves the fields after it as the superclass set them.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyData extends TriggerData {
    public StudyData(JSONObject study) {
        super(study);
        try {
            type = "STUDY";
            triggers = JsonHelper.toStringList(study.getJSONArray("triggerEvents"));
            filters = UserFilter.fromJsonArray(study.getJSONArray("userFilters"));
            id = study.getString("studyId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
