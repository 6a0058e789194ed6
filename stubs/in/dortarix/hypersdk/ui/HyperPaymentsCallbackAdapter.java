// Stand-in for the Hyper payment SDK's event callback (billing, not served): the SDK reports each
// event as JSON ({"event": ..., "payload": ...}).
package in.dortarix.hypersdk.ui;

import in.dortarix.hypersdk.data.DortarixResponseHandler;
import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject event, DortarixResponseHandler handler);
}
