/*
 * Indexes studies by id and by trigger event, mapping each trigger to the set of study ids it
 * fires. addStudies can be called repeatedly and merges each call into both maps.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class StudyIndex {
    public Map <String, StudyData> studiesById = new HashMap<>();
    public Map <String, Set<String>> idsByTrigger = new HashMap<>();
    public StudyIndex() {

    }

    public void addStudies(JSONArray studies) {
        for(int index = 0; index < studies.length(); index++) {
            try {
                StudyData data = new StudyData(studies.getJSONObject(index));
                // A study is kept only when id, triggers and filters are all set and id is
                // non-empty. A repeated id replaces the stored study, while the ids listed under
                // its earlier triggers stay in place.
                if (data.id != null && data.triggers != null && data.filters != null && !data.id.equals("")) {
                    studiesById.put(data.id, data);
                    for(String trigger: data.triggers) {
                        if (!idsByTrigger.containsKey(trigger)) {
                            idsByTrigger.put(trigger, new HashSet<>());
                        }
                        idsByTrigger.get(trigger).add(data.id);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
