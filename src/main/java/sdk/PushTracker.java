package sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records push actions (click ...) of the in-app flows SDK; they wait in preferences until the
 * SDK's network layer sends them (POST /sdk/push/save-action) and clears them.
 */
public final class PushTracker {
    private static final String PREFS = "plotline_push";
    private static final String KEY_PENDING = "pending_actions";

    private PushTracker() {
    }

    public static synchronized void trackPush(Context context, String notificationId, String campaignId, String action) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        JSONArray pending;
        try {
            pending = new JSONArray(prefs.getString(KEY_PENDING, "[]"));
        } catch (JSONException e) {
            pending = new JSONArray();
        }
        JSONObject entry = new JSONObject();
        try {
            entry.put("notificationId", notificationId);
            entry.put("campaignId", campaignId);
            entry.put("action", action);
            entry.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // plain values only
        }
        pending.put(entry);
        prefs.edit().putString(KEY_PENDING, pending.toString()).apply();
    }

    /** The actions not sent yet, removed from the store. */
    public static synchronized JSONArray takePending(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        JSONArray pending;
        try {
            pending = new JSONArray(prefs.getString(KEY_PENDING, "[]"));
        } catch (JSONException e) {
            pending = new JSONArray();
        }
        prefs.edit().remove(KEY_PENDING).apply();
        return pending;
    }
}
