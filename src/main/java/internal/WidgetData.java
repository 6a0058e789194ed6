package internal;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import o.Layout;

/**
 * A DEFAULT widget's flow: its layout (rendered by ViewFactory as a "WIDGET"), its campaign, the
 * element it targets, and the item keys whose values fill its {{user.x}} placeholders.
 */
public class WidgetData extends ViewConfig {
    public String campaignId = "";
    public String targetId;
    public List<String> items = new ArrayList<>();
    /** The same map as placeholderValue, so fetched item values reach the rendered text. */
    public Map<String, String> itemValues = placeholderValue;

    public WidgetData() {
        type = "WIDGET";
    }

    public WidgetData(JSONObject json) {
        this();
        campaignId = json.optString("campaignId", campaignId);
        actionId = campaignId;
        targetId = json.optString("targetId", null);
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) items.add(array.optString(i));
        JSONObject layoutObj = json.optJSONObject("layout");
        if (layoutObj != null) layout = new Layout(layoutObj);
    }
}
