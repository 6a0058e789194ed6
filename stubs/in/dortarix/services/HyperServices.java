// Stand-in for the Hyper payment SDK's service (billing, not served): the UPI plugin never starts
// here. initiate creates the JS bridge the plugin's page would call (the app's UPIBridge, over this
// context) and answers an initiate_result with no payload; process answers a process_result
// carrying error FE005 for the requested action; terminate resets the bridge.
package in.dortarix.services;

import android.content.Context;
import android.util.Log;
import in.dortarix.hyper.bridge.HyperBridge;
import in.dortarix.hyper.core.BridgeComponents;
import in.dortarix.hyperupi.UPIBridge;
import androidx.fragment.app.FragmentActivity;
import in.dortarix.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONException;
import org.json.JSONObject;

public class HyperServices {
    private final Context context;
    private HyperPaymentsCallbackAdapter callback;
    private HyperBridge bridge;

    public HyperServices(Context context) {
        this.context = context;
    }

    public boolean isInitialised() {
        return false;
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
        if (bridge == null) {
            bridge = new UPIBridge(new BridgeComponents(context, new BridgeComponents.TrackerInterface() {
                @Override
                public void trackAction(String category, String level, String label, String key, Object value) {
                    Log.d("HyperServices", label + " " + key + "=" + value);
                }

                @Override
                public void trackAndLogException(String tag, String category, String subCategory, String label,
                                                 String message, Throwable error) {
                    Log.w(tag, label + ": " + message, error);
                }
            }, js -> { }, (name, data) -> { }));
        }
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
        if (bridge != null) {
            bridge.reset();
            bridge = null;
        }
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
