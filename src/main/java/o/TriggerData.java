package o;

import java.util.List;

import org.json.JSONObject;

/** What starts an in-app flow: its id, kind ("JOURNEY", "STUDY"), trigger event names and user filters. */
public class TriggerData {
    public final JSONObject json;
    public String id;
    public String type;
    public List<String> triggers;
    public List<UserFilter> filters;

    public TriggerData(JSONObject json) {
        this.json = json;
    }
}
