package sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import internal.EventTracker;
import internal.FlowManager;
import internal.ScreenConfig;

import o.ApplicationHolder;
import o.PlotlineSdk;
import o.ServiceLocator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;
import so.plotline.insights.Network.ApiService;

/**
 * Asks the flows backend, for each event the SDK tracks, whether a flow starts on it (POST
 * /sdk/campaign/trigger with the user, the event and its properties). The first screen of the flow
 * it answers ({"flow":{"flowId", "screens":[...]}}) is shown over the activity in front by
 * FlowManager. The flow routes its screens: a SKIP action shows the screen it names, the end of the
 * flow dismisses the screen on show and is saved (POST /sdk/flow/save-action), and each screen shown
 * is tracked as a "show" event.
 */
public final class CampaignTrigger {
    private static final Handler main = new Handler(Looper.getMainLooper());

    private CampaignTrigger() {
    }

    public static void onEvent(String name, JSONObject properties) {
        new Thread(() -> {
            try {
                trigger(name, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "plotline-trigger").start();
    }

    private static void trigger(String name, JSONObject properties) throws Exception {
        Context context = ApplicationHolder.getApplication();
        if (context == null) return;
        JSONObject body = new JSONObject().put("userId", PlotlineSdk.getInstance().getUserId()).put("eventName", name)
                .put("properties", properties == null ? new JSONObject() : properties);
        ApiService api = ServiceLocator.getInstance().getService(ApiService.class);
        Response<ResponseBody> answer = api.triggerCampaign(ServiceLocator.commonHeaders(context), body.toString()).execute();
        if (!answer.isSuccessful() || answer.body() == null) return;
        JSONObject flow = new JSONObject(answer.body().string()).optJSONObject("flow");
        if (flow == null) return;
        Flow started = new Flow(context, flow);
        ScreenConfig first = started.screen(null);
        if (first != null) main.post(() -> started.show(first));
    }

    /** One flow the backend started: its screens, and what its screens' actions lead to. */
    private static final class Flow implements FlowManager.ActionRouter {
        private final Context context;
        private final String flowId;
        private final JSONArray screens;

        Flow(Context context, JSONObject flow) {
            this.context = context;
            this.flowId = flow.optString("flowId");
            this.screens = flow.optJSONArray("screens") == null ? new JSONArray() : flow.optJSONArray("screens");
        }

        /** The screen of that name, or the first one for null. */
        ScreenConfig screen(String screenName) {
            for (int i = 0; i < screens.length(); i++) {
                JSONObject screen = screens.optJSONObject(i);
                if (screen != null && (screenName == null || screenName.equals(screen.optString("screenName")))) {
                    return ScreenConfig.fromJson(screen);
                }
            }
            return null;
        }

        void show(ScreenConfig config) {
            Activity activity = PlotlineSdk.getInstance().getCurrentActivity();
            if (activity != null) FlowManager.startScreen(activity, config, this);
        }

        @Override
        public void onSkip(String screenName) {
            ScreenConfig next = screen(screenName);
            // after the action that skips has let the screen go
            if (next != null) main.post(() -> show(next));
        }

        @Override
        public void onEnd() {
            FlowManager.DialogHandle shown = FlowManager.instance().dialogHandle;
            if (shown != null) shown.dismiss();
            new Thread(() -> {
                try {
                    JSONObject action = new JSONObject().put("flowId", flowId)
                            .put("userId", PlotlineSdk.getInstance().getUserId()).put("action", "END");
                    ResponseBody saved = ServiceLocator.getInstance().getService(ApiService.class)
                            .saveFlowAction(ServiceLocator.commonHeaders(context), action.toString()).execute().body();
                    if (saved != null) saved.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, "plotline-flow-end").start();
        }

        @Override
        public void onScreenName(String screenName) {
            PlotlineSdk sdk = PlotlineSdk.getInstance();
            EventTracker.track(sdk.appId, screenName, sdk.getUserId(), "show", null, false, null);
        }
    }
}
