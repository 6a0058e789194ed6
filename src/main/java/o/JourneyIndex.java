/*
 * Indexes journeys two ways: by id, and by trigger event mapped to the set of journey ids it
 * starts. addJourneys parses each array element and fills both maps together, and it can be called
 * again to merge more journeys. removeJourney takes an id out of the trigger sets of that journey.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class JourneyIndex {
    public Map <String, JourneyData> journeysById = new HashMap<>();
    public Map <String, Set<String>> idsByTrigger = new HashMap<>();

    public JourneyIndex() {

    }

    public void addJourneys(JSONArray journeys) {
        for(int index = 0; index < journeys.length(); index++) {
            try {
                JourneyData data = new JourneyData(journeys.getJSONObject(index));
                // A journey is indexed only when id, triggers and filters all parsed and the id is
                // non-empty, so a partly parsed entry is dropped. A repeated id replaces the
                // earlier journey in journeysById, and its new triggers are added alongside the
                // old ones.
                if (data.id != null && data.triggers != null && data.filters != null && !data.id.equals("")) {
                    journeysById.put(data.id, data);
                    for(String trigger: data.triggers) {
                        // Creates a trigger's set on first use; being a set, it ignores a journey
                        // id added twice.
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

    public void removeJourney(String journeyId) {
        if (journeyId == null || !journeysById.containsKey(journeyId)) {
            return;
        }
        JourneyData journey = journeysById.get(journeyId);
        if (journey == null) {
            return;
        }
        List<String> triggers = journey.triggers;
        if (triggers == null) {
            return;
        }
        for (String trigger: triggers) {
            // A trigger set left empty by this removal stays in idsByTrigger.
            if (idsByTrigger.containsKey(trigger) && idsByTrigger.get(trigger).contains(journeyId)) {
                idsByTrigger.get(trigger).remove(journeyId);
            }
        }
    }
}
