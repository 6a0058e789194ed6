// Stand-in for the Hyper payment SDK's service (billing, not served): the UPI plugin never starts
// here. initiate answers an initiate_result with no payload, and process answers a process_result
// carrying error FE005 for the requested action.
package in.dortarix.services;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {
    private HyperPaymentsCallbackAdapter callback;

    public HyperServices(Context context) {
    }

    public boolean isInitialised() {
        return false;
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        callback.onEvent(event("initiate_result"), null);
    }

    public void process(FragmentActivity activity, JSONObject payload) {
        if (callback == null) return;
        JSONObject request = payload.optJSONObject("payload");
        JSONObject event = event("process_result");
        try {
            event.put("error", true).put("errorCode", "FE005").put("errorMessage", "UPI plugin is not available")
                    .put("payload", new JSONObject().put("action", request == null ? "" : request.optString("action")));
        } catch (JSONException ignored) {
        }
        callback.onEvent(event, null);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void terminate() {
        callback = null;
    }

    private static JSONObject event(String name) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
        } catch (JSONException ignored) {
        }
        return event;
    }
}
