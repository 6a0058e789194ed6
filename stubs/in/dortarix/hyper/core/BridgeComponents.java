// Stand-in for the Hyper payment SDK's bridge context (billing, not served): the app context, an
// event tracker, and the web view the JS bridge answers into. Called members only.
package in.dortarix.hyper.core;

import android.content.Context;

public class BridgeComponents {
    public interface TrackerInterface {
        void trackAction(String category, String level, String label, String key, Object value);

        void trackAndLogException(String tag, String category, String subCategory, String label, String message, Throwable error);
    }

    public interface JsCallback {
        void addJsToWebView(String js);
    }

    public interface CallbackInvoker {
        void invokeCallbackInDUIWebview(String callback, String data);
    }

    private final Context context;
    private final TrackerInterface trackerInterface;
    private final JsCallback jsCallback;
    private final CallbackInvoker callbackInvoker;

    public BridgeComponents(Context context, TrackerInterface trackerInterface, JsCallback jsCallback,
                            CallbackInvoker callbackInvoker) {
        this.context = context;
        this.trackerInterface = trackerInterface;
        this.jsCallback = jsCallback;
        this.callbackInvoker = callbackInvoker;
    }

    public Context getContext() {
        return context;
    }

    public TrackerInterface getTrackerInterface() {
        return trackerInterface;
    }

    public JsCallback getJsCallback() {
        return jsCallback;
    }

    public CallbackInvoker getCallbackInvoker() {
        return callbackInvoker;
    }
}
