package o;

import org.json.JSONArray;

/** An element a flow binds to: its fragment id, element id and the viewport insets (dp, top/right/bottom/left) it must lie in. */
public class TargetElement {
    public String fragmentId;
    public String elementId;
    public JSONArray params;

    public TargetElement(String fragmentId, String elementId, JSONArray params) {
        this.fragmentId = fragmentId;
        this.elementId = elementId;
        this.params = params;
    }
}
