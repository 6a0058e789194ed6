package internal;

import org.json.JSONException;
import org.json.JSONObject;

import o.PlotlineSdk;

/**
 * Sends one flow/widget event ("show", "click", "videoWatched") through the SDK's event sender:
 * the source (app key or widget id), the campaign/action id, the user, the event's value, whether
 * it ends the flow, and an optional reward value.
 */
public class EventTracker {

    public static void track(String sourceId, String campaignId, String userId, String eventType, String value, boolean end, String rewardValue) {
        try {
            JSONObject json = new JSONObject();
            json.put("sourceId", sourceId);
            json.put("campaignId", campaignId);
            json.put("userId", userId);
            json.put("eventType", eventType);
            json.put("value", value);
            json.put("end", end);
            if (rewardValue != null) json.put("rewardValue", rewardValue);
            PlotlineSdk.sendEvent(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
