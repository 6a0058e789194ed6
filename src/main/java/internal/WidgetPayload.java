package internal;

import org.json.JSONArray;
import org.json.JSONObject;

import o.Story;
import o.StoryBindings;

/**
 * What the SDK stored for one widget element (widget_data.widgetData): a DEFAULT widget's data (an
 * object) or a STORIES strip's stories (an array, the stories of StoryBindings), with the widget's
 * visibility and padding.
 */
public class WidgetPayload extends StoryBindings {
    public String widgetId = "";
    public String elementId;
    public String displayType = "DEFAULT";
    public WidgetData widgetData;
    public Style style = new Style();

    public static class Style {
        public boolean visible = true;
        public StyleLayout layout = new StyleLayout();
    }

    public static class StyleLayout {
        /** top, right, bottom, left in dp. */
        public float[] padding = new float[4];
    }

    public WidgetPayload() {
    }

    public WidgetPayload(String elementId, JSONObject json) {
        this.elementId = json.optString("elementId", elementId);
        widgetId = json.optString("widgetId", widgetId);
        displayType = json.optString("displayType", displayType);
        JSONObject data = json.optJSONObject("widgetData");
        if (data != null) widgetData = new WidgetData(data);
        JSONArray storyList = json.optJSONArray("widgetData");
        if (storyList != null) stories.addAll(Story.fromJsonArray(storyList));
        JSONObject styleObj = json.optJSONObject("style");
        if (styleObj != null) {
            style.visible = styleObj.optBoolean("visible", true);
            JSONObject layoutObj = styleObj.optJSONObject("layout");
            JSONArray padding = layoutObj != null ? layoutObj.optJSONArray("padding") : null;
            for (int i = 0; padding != null && i < padding.length() && i < 4; i++) {
                style.layout.padding[i] = (float) padding.optDouble(i);
            }
        }
    }
}
