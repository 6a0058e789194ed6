/*
 * Packs a slide event's story id, slide id, type, action id and last-slide flag into one JSON
 * object for PlotlineSdk.sendEvent. Any failure is printed and swallowed, so callers never see an
 * exception.
 */
package app;

import org.json.JSONObject;

import o.PlotlineSdk;

/** Sends a story slide event ("show", "click") to the SDK's event sender. */
public final class StoryEventTracker {
    private StoryEventTracker() {
    }

    public static void track(String storyId, String slideId, String eventType, String actionId, boolean isLastSlide) {
        try {
            JSONObject json = new JSONObject();
            json.put("storyId", storyId);
            json.put("slideId", slideId);
            json.put("eventType", eventType);
            // A null actionId leaves the key out, because org.json's put removes a key whose value
            // is null.
            json.put("actionId", actionId);
            json.put("isLastSlide", isLastSlide);
            PlotlineSdk.sendEvent(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
