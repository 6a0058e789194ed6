package o;

import java.util.HashMap;
import java.util.Map;

import shared.AnalyticsFactory;

/**
 * Sends an analytics event for an image view once it has loaded, named by the view's content
 * description with the given category, action and optional label.
 */
public final class ContentDescriptionTracker {

    public void track(String contentDescription, String category, String action) {
        track(contentDescription, category, action, null);
    }

    public void track(String contentDescription, String category, String action, String label) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("contentDescription", contentDescription);
        properties.put("category", category);
        properties.put("action", action);
        if (label != null) {
            properties.put("label", label);
        }
        AnalyticsFactory.getInstance().getAnalytics().logEvent(contentDescription, properties);
    }
}
