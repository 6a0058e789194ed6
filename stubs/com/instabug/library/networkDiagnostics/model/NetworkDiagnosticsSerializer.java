// Stand-in for Instabug's NetworkDiagnosticsSerializer: writes a diagnostics wrapper as JSON text and
// reads it back (null for empty or malformed text).
package com.instabug.library.networkDiagnostics.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkDiagnosticsSerializer {
    private NetworkDiagnosticsSerializer() {
    }

    public static String serialize(NetworkDiagnosticsWrapper wrapper) {
        try {
            return new JSONObject()
                .put("current", toJson(wrapper.getCurrent()))
                .put("previous", toJson(wrapper.getPrevious()))
                .toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static NetworkDiagnosticsWrapper deserialize(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            return new NetworkDiagnosticsWrapper(fromJson(json.optJSONObject("current")), fromJson(json.optJSONObject("previous")));
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject toJson(NetworkDiagnosticsRecord record) throws JSONException {
        if (record == null) {
            return null;
        }
        return new JSONObject()
            .put("date", record.getDate())
            .put("success", record.getSuccessCount())
            .put("failure", record.getFailureCount())
            .put("retention_days", record.getRetentionDays())
            .put("last_failure", record.getLastFailure());
    }

    private static NetworkDiagnosticsRecord fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new NetworkDiagnosticsRecord(
            json.has("date") ? json.optString("date") : null,
            json.optInt("success"),
            json.optInt("failure"),
            json.optInt("retention_days", 7),
            json.has("last_failure") ? json.optString("last_failure") : null);
    }
}
