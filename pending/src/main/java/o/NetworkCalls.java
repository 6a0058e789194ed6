/*
 * Sends the SDK's requests to its backend through Retrofit's ApiService, with a JSON string body
 * and a header map that buildCommonParams rebuilds for each request from the core singleton's
 * current state. Each call is queued with enqueue, so the method returns before any reply arrives.
 * Most replies are ignored. Init posts its result as a ResponseEvent, triggerCampaign and
 * uploadPageImage pass results to a ResultListener, sendEvents reports to a CompletionListener,
 * and the flow-action calls save any returned next flow into the flow store. The flow, story and
 * push-action methods also send a local analytics event right after queuing the request, without
 * waiting for the reply.
 */
package o;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static methods and no fields, so each call reads the core singleton and
 * ServiceLocator fresh. Headers therefore reflect the state at the moment of the call.
 */
public class NetworkCalls {
    // Headers sent with every API request
    public static Map<String, String> buildCommonParams (Context context) {
        Map<String, String> params = new HashMap<>();
        PlotlineCore plotline = PlotlineCore.getInstance();
        String apiKey = plotline.getApiKey();
        if (apiKey.isEmpty() && context != null) {
            apiKey = PreferenceStore.getString(context, "apiKey", "");
        }
        params.put("api-key", apiKey);

        // The ref-id header is left out entirely when the ref id is empty, rather than sent blank
        // as api-key and app-version can be.
        String refId = plotline.getUserState().getRefId();
        if (!refId.isEmpty()) {
            params.put("ref-id", refId);
        }
        params.put("device-id", plotline.getUserState().getDeviceId());
        params.put("locale", PlotlineCore.getInstance().getLocale());
        params.put("sdk", plotline.getSignupData().getSdkVersion());
        params.put("platform", plotline.getSignupData().getPlatform());
        String appVersion = plotline.getSignupData().getAppVersion();
        if (appVersion.isEmpty() && context != null) {
            appVersion = PreferenceStore.getString(context, "appVersion", "");
        }
        params.put("app-version", appVersion);
        params.put("test-user", plotline.getInfo());

        // The numeric screen values are turned into header strings with String.valueOf, so a width
        // of 411 dp is sent as "411".
        params.put("screen-height-dp", String.valueOf(DimensionUtils.getHeightDp()));
        params.put("screen-width-dp", String.valueOf(DimensionUtils.getWidthDp()));
        params.put("screen-orientation", AnalyticsUtils.getOrientation());
        params.put("is-tablet", String.valueOf(AnalyticsUtils.isTablet()));
        params.put("screen-density", String.valueOf(AnalyticsUtils.getDensity()));

        return params;
    }

    /**
     * Puts the cached response body, if there is one, under oldResponseBody; with no cache the
     * body sent is the empty object {}. The listener is not called here. It travels inside the
     * ResponseEvent posted on success. On a network failure, a non-2xx reply or a parse error, no
     * event is posted, so the listener never hears back.
     */
    public static void init(ResultListener listener) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        String oldResponseBody = null;
        JSONObject body = new JSONObject();
        CachedResponse cached = ResponseEvent.getCached();
        if(cached != null) {
            oldResponseBody = cached.body;
        }
        if (oldResponseBody != null) {
            try {
                body.put("oldResponseBody", oldResponseBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // oldResponseBody is reassigned above, so it is not effectively final. The anonymous
        // callback can only capture this final copy.
        final String fOldResponseBody = oldResponseBody;
        // Headers are built now, on the calling thread, not when the reply arrives.
        Call<ResponseBody> call = apiService.init(buildCommonParams(null), body.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for non-2xx replies, and those end here without
                    // posting an event.
                    if (response.body() == null) {
                        if (response.errorBody() != null) {
                            String errStr = response.errorBody().string();
                        }
                        return;
                    }
                    // A ResponseBody can be read only once, so the text is taken a single time and
                    // then parsed.
                    String json = response.body().string();
                    JSONObject config = new JSONObject(json);
                    EventDispatcher.post(new ResponseEvent(fOldResponseBody, config, listener));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });
    }

    /**
     * Keys whose argument is null are left out, while an empty list is sent as []. For example,
     * event "open", keys ["a","b"] and a null activity name and id list give
     * {"eventName":"open","propertyKeys":["a","b"]}. The reply is ignored.
     */
    public static void trackEvent (String event, List<String> propertyKeys, String activityName, List<String> androidIds) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        JSONObject params = new JSONObject();
        try {
            params.put("eventName", event);
            if (propertyKeys != null) {
                JSONArray propertyKeysArr = new JSONArray();
                for (String propertyKey : propertyKeys) {
                    propertyKeysArr.put(propertyKey);
                }
                params.put("propertyKeys", propertyKeysArr);
            }
            if (activityName != null) {
                params.put("activityName", activityName);
            }
            if (androidIds != null) {
                JSONArray androidIdsArr = new JSONArray();
                for (String androidId : androidIds) {
                    androidIdsArr.put(androidId);
                }
                params.put("androidIds", androidIdsArr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.trackEvent(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });
    }

    /**
     * With org.json, putting a null value removes the key, so a null attributes array sends {}.
     * The reply is ignored.
     */
    public static void registerAttributes(JSONArray attributes) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        JSONObject params = new JSONObject();
        try {
            params.put("attributes", attributes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.registerAttribute(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });
    }

    /**
     * The question argument is sent under the studyId key. A null isCompleted drops that key,
     * because org.json put with null removes the mapping.
     */
    public static void saveResponse(String question, String questionId, JSONArray answer, Boolean isCompleted) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        JSONObject params = new JSONObject();
        try {
            params.put("studyId", question);
            params.put("questionId", questionId);
            params.put("answer", answer);
            params.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.saveResponse(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });
    }

    /**
     * Works in two steps on the secondary service. First it asks getUploadUrl for an upload
     * target, sending the client page id and the "putObject" operation along with
     * getDescription(). Then it sends the file to the returned url. FileTask runs for the file
     * path when the upload call finishes either way, and also when the first request fails at the
     * network level. When the first reply has a null body or cannot be parsed, the method returns
     * without uploading and without starting FileTask.
     */
    public static void uploadPageImage(String id, String filePath, ResultListener listener) {
        ApiService apiService = ServiceLocator.getSecondaryInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();
        JSONObject params = new JSONObject();
        try {
            params.put("clientPageId", id);
            params.put("operation", "putObject");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> presignCall = apiService.getUploadUrl(buildCommonParams(null), plotline.getDescription(), params.toString());
        presignCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) return;
                try {
                    JSONObject data = new JSONObject(response.body().string());
                    // Expects a reply shaped as {"data":{"url":...}}. A missing data or url throws
                    // JSONException, which is caught below, so no upload call is made.
                    JSONObject uploadData = data.getJSONObject("data");
                    ApiService uploadService = ServiceLocator.getSecondaryInstance().getService(ApiService.class);

                    // The request body refers to the file rather than holding its bytes in memory.
                    // FileTask is created only in the upload callbacks, after the call that sends
                    // this body has completed or failed.
                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("image/*"),
                            new File(filePath)
                    );
                    Call<ResponseBody> uploadCall = uploadService.postBody(uploadData.getString("url"), requestBody);
                    uploadCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            FileTask fileTask = new FileTask(filePath);
                            fileTask.execute();
                            listener.onResult(uploadData);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            FileTask fileTask = new FileTask(filePath);
                            fileTask.execute();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                FileTask fileTask = new FileTask(filePath);
                fileTask.execute();
            }
        });
    }

    /**
     * Goes to the secondary service instance. The height and width are stored as JSON numbers, and
     * the element array is sent as given. The reply is ignored.
     */
    public static void registerPage(String originalPageImage, String pageId, int pageHeight, int pageWidth, JSONArray pageElements, String pageOrientation) {
        ApiService apiService = ServiceLocator.getSecondaryInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();
        JSONObject params = new JSONObject();
        try {
            params.put("clientPageId", pageId);
            params.put("pageImage", originalPageImage);
            params.put("pageHeight", pageHeight);
            params.put("pageWidth", pageWidth);
            params.put("pageElements", pageElements);
            params.put("pageOrientation", pageOrientation);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.registerPage(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });
    }

    /**
     * Sends nothing directly. It gathers what the observed items need and posts a
     * ProcessAttributesEvent, and the request is built and sent only when that event's callback
     * runs with the resolved user attributes (uAttrs) and event attributes (eAttrs). Property keys
     * are deduplicated through a HashSet, so items with keys [a,b] and [b,c] yield a, b and c once
     * each, in no fixed order.
     */
    public static void triggerCampaign (List<ObservedItem> observedItems, String triggerEvent, JSONObject properties, ResultListener listener) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        Set<String> propertyKeys = new HashSet<>();
        HashMap<String, String> attributeValue = new HashMap<>();
        for(ObservedItem observedItem : observedItems) {
            propertyKeys.addAll(observedItem.propertyKeys);
            // Each item's attributes are built into a value by AnalyticsUtils.buildValue and
            // merged into one shared map, so every item adds to the same attributeValue.
            AnalyticsUtils.putValue(attributeValue, AnalyticsUtils.buildValue(observedItem.attributes));
        }

        ProcessAttributesEvent processAttributesEvent = new ProcessAttributesEvent(new ArrayList<>(propertyKeys), attributeValue, (uAttrs, eAttrs) -> {
            JSONObject params = new JSONObject();
            JSONArray flowIdArr = new JSONArray();
            JSONArray studyIdArr = new JSONArray();
            JSONArray journeyIdArr = new JSONArray();
            JSONArray journeyFlowArr = new JSONArray();
            JSONObject uAttrsObj = new JSONObject();
            try {
                for(ObservedItem observedItem : observedItems) {
                    // Ids are grouped by the item type string, and types other than JOURNEY, STUDY
                    // and FLOW are skipped. An item typed FLOW must be a FlowObservedItem, because
                    // the cast is not covered by the JSONException handler.
                    switch (observedItem.type) {
                        case "JOURNEY": journeyIdArr.put(observedItem.id); break;
                        case "STUDY": studyIdArr.put(observedItem.id); break;
                        case "FLOW":
                            FlowObservedItem fl = (FlowObservedItem) observedItem;
                            // A flow that belongs to a journey goes to journeyFlowIds as a pair,
                            // not to flowIds. For example, flow "f1" in journey "j1" gives
                            // [{"journeyId":"j1","flowId":"f1"}].
                            if(fl.journeyId != null) {
                                JSONObject journeyFlowObj = new JSONObject();
                                journeyFlowObj.put("journeyId", fl.journeyId);
                                journeyFlowObj.put("flowId", fl.id);
                                journeyFlowArr.put(journeyFlowObj);
                            } else flowIdArr.put(observedItem.id);
                            break;
                    }
                }
                // User attributes with the same name overwrite one another, so the last one in
                // uAttrs wins.
                for(UserAttribute userAttribute : uAttrs) uAttrsObj.put(userAttribute.name, userAttribute.value);
                JSONObject eAttrsObj = new JSONObject(eAttrs);
                params.put("flowIds", flowIdArr);
                params.put("studyIds", studyIdArr);
                params.put("journeyIds", journeyIdArr);
                params.put("journeyFlowIds", journeyFlowArr);
                params.put("triggerEvent", triggerEvent);
                // Unlike the optional keys in the other methods, properties is always present and
                // defaults to an empty object.
                if(properties != null) params.put("properties", properties);
                else params.put("properties", new JSONObject());
                params.put("userAttributes", uAttrsObj);
                params.put("eventAttributes", eAttrsObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Call<ResponseBody> call = apiService.triggerCampaign(buildCommonParams(null), params.toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A non-2xx reply has a null body and ends here, so the listener is called
                    // only for a successful reply that parses as JSON.
                    if(response.body() == null) return;
                    try {
                        String json = response.body().string();
                        JSONObject config = new JSONObject(json);
                        listener.onResult(config);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {}
            });
        });
        // Posting the event starts the attribute processing whose callback, defined above, builds
        // and sends the request.
        EventDispatcher.post(processAttributesEvent);
    }

    /**
     * Does two independent things: it queues the server save, then sends a local analytics event
     * at once, without waiting for the reply. Empty or null actionProperties and journeyId are
     * left out of the request. actionProperties is sent as a raw string here but parsed as a JSON
     * object for the analytics event.
     */
    public static void sendFlowAction(String flowId, String stepId, String journeyId, String actionType, String action, Boolean isCompleted, String actionProperties) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        JSONObject params = new JSONObject();
        try {
            params.put("flowId", flowId);
            params.put("stepId", stepId);
            params.put("actionType", actionType);
            params.put("action", action);
            params.put("isCompleted", isCompleted);
            if(actionProperties != null && !actionProperties.isEmpty()) params.put("actionProperties", actionProperties);
            if(journeyId != null && !journeyId.isEmpty()) params.put("journeyId", journeyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.saveFlowAction(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.body() == null) return;
                try {
                    String json = response.body().string();
                    JSONObject config = new JSONObject(json);
                    // Only a reply that holds data.nextFlow changes state. That flow is wrapped in
                    // a one-element array for saveFlows, and a missing key throws and is caught,
                    // leaving the flow store unchanged.
                    config = config.getJSONObject("data");
                    config = config.getJSONObject("nextFlow");
                    JSONArray arr = new JSONArray();
                    arr.put(config);
                    PlotlineCore.getInstance().getFlowStore().saveFlows(arr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });

        try {
            // The stored flow supplies extra properties for the analytics event. When no flow is
            // stored for this id, properties is null.
            FlowObservedItem flowObservedItem = (FlowObservedItem) PlotlineCore.getInstance().getFlowStore().flows.get(flowId);
            JSONObject properties = (flowObservedItem != null) ? flowObservedItem.properties : null;
            JSONObject data = new JSONObject();
            data.put("flowId", flowId);
            data.put("stepId", stepId);
            String eventName = "Plotline Flow Shown";
            // An actionType of "show" keeps the shown event name with only flowId and stepId. Any
            // other value switches to the action event name and adds actionType and actionId. A
            // null actionType throws here and is caught, so the request is still sent but no
            // analytics event is.
            if(!actionType.equals("show")) {
                eventName = "Plotline Flow Action";
                data.put("actionType", actionType);
                data.put("actionId", action);
            }
            if(actionProperties != null && !actionProperties.isEmpty()) {
                // Action properties are copied in after the fixed keys, so an entry named flowId
                // or stepId replaces them. Each value is read with getString.
                JSONObject actionPropertiesObj = new JSONObject(actionProperties);
                Iterator<String> keys = actionPropertiesObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    data.put(key, actionPropertiesObj.getString(key));
                }
            }
            AnalyticsUtils.sendEvent(eventName, data, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a "show" action for the flow, with the flow id also used as stepId and an empty
     * action. A returned next flow is saved exactly as in sendFlowAction. The local analytics
     * event here is the control-group one, with only flowId in its data.
     */
    public static void trackFlowShown(String flowId) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        JSONObject params = new JSONObject();
        try {
            params.put("flowId", flowId);
            params.put("stepId", flowId);
            params.put("actionType", "show");
            params.put("action", "");
            params.put("isCompleted", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.saveFlowAction(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response){
                if (response.body() == null) return;
                try {
                    String json = response.body().string();
                    JSONObject config = new JSONObject(json);
                    config = config.getJSONObject("data");
                    config = config.getJSONObject("nextFlow");
                    JSONArray arr = new JSONArray();
                    arr.put(config);
                    PlotlineCore.getInstance().getFlowStore().saveFlows(arr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t){
            }
        });

        try {
            FlowObservedItem flowObservedItem = (FlowObservedItem) PlotlineCore.getInstance().getFlowStore().flows.get(flowId);
            JSONObject properties = (flowObservedItem != null) ? flowObservedItem.properties : null;
            JSONObject data = new JSONObject();
            data.put("flowId", flowId);
            AnalyticsUtils.sendEvent("Plotline Control Group Assigned", data, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Story actions go through the same saveFlowAction endpoint as flows, but with storyId and
     * slideId keys, and the reply is ignored. The analytics event follows the same show-or-action
     * naming as sendFlowAction, with no stored properties.
     */
    public static void trackStoryAction(String storyId, String slideId, String actionType, String action, Boolean isCompleted) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        JSONObject params = new JSONObject();
        try {
            params.put("storyId", storyId);
            params.put("slideId", slideId);
            params.put("actionType", actionType);
            params.put("action", action);
            params.put("isCompleted", isCompleted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.saveFlowAction(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });

        try {
            JSONObject data = new JSONObject();
            data.put("storyId", storyId);
            data.put("slideId", slideId);
            String eventName = "Plotline Story Shown";
            if(!actionType.equals("show")) {
                eventName = "Plotline Story Action";
                data.put("actionType", actionType);
                data.put("actionId", action);
            }
            AnalyticsUtils.sendEvent(eventName, data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener may be null, and then the outcome is not reported. When it is set, it is called
     * exactly once per request. Success needs a reply whose JSON has status "success", so
     * {"status":"ok"} or a missing status, which defaults to "error", gives onFailure. A non-2xx
     * reply has a null body, so reading it throws inside the try and also ends in onFailure.
     */
    public static void sendEvents(JSONArray events, CompletionListener listener) {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        JSONObject params = new JSONObject();
        try {
            params.put("eventsData", events);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.logEvents(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(listener != null) {
                    try {
                        String json  = response.body().string();
                        JSONObject config = new JSONObject(json);
                        String status = config.optString("status", "error");
                        if(status.equals("success")) {
                            listener.onSuccess();
                        } else listener.onFailure();
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(listener != null) listener.onFailure();
            }
        });
    }

    /**
     * Initializes the user state from the context first, so user ids can be read even before the
     * SDK has otherwise started. Without a saved endpoint it returns before any request. Otherwise
     * it sends only when the token differs from the one stored for this platform, or when the user
     * changed since the last successful registration. For example, platform "fcm" with stored
     * "t1", token "t1" and the same user sends nothing.
     */
    public static void registerPushToken(Context context, String token, String platform) {
        PlotlineCore plotline = PlotlineCore.getInstance();
        plotline.getUserState().initialize(context);
        String endPoint = PreferenceStore.getString(context, "endpoint", "");
        String lastKnownUserId = PreferenceStore.getString(context, "lastKnownUserId" + platform, "");
        if(endPoint.isEmpty()) return;
        plotline.setEndpoint(endPoint);
        String storedToken = "";
        // A platform other than fcm or huawei leaves storedToken empty, so any non-empty token
        // counts as changed. Such a token is also never stored on success.
        switch (platform) {
            case "fcm": storedToken = PreferenceStore.getString(context, "fcmToken", ""); break;
            case "huawei": storedToken = PreferenceStore.getString(context, "huaweiToken", ""); break;
        }
        if(!storedToken.equals(token) || !plotline.getUserState().isSameUser(lastKnownUserId)) {
            ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);

            JSONObject params = new JSONObject();
            try {
                params.put("token", token);
                params.put("platform", platform);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The context is passed so an empty API key or app version can be filled from
            // PreferenceStore.
            Call<ResponseBody> call = apiService.registerPushToken(buildCommonParams(context), params.toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // State is updated only on a 2xx reply. Until then the token and user id stay
                    // unstored, so the next call sends again.
                    if(response.isSuccessful()) {
                        switch (platform) {
                            case "fcm": PreferenceStore.putString(context, "fcmToken", token); break;
                            case "huawei": PreferenceStore.putString(context, "huaweiToken", token); break;
                        }
                        JSONObject data = new JSONObject();
                        try {
                            data.put("platform", platform);
                            data.put("token", token);
                        } catch (JSONException e) {}
                        PlotlineCore.logEvent("Default: Push Token Registered", data);
                        // The user id is stored under a key that ends with the platform name, so
                        // fcm and huawei track the last registered user separately.
                        PreferenceStore.putString(context, "lastKnownUserId" + platform, plotline.getUserState().getUserId());
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {}
            });
        }
    }

    /**
     * Goes to the secondary service instance. A null permission drops the granted key, leaving {}.
     * The reply is ignored.
     */
    public static void sendPushPermission(Boolean permission) {
        ApiService apiService = ServiceLocator.getSecondaryInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();

        JSONObject params = new JSONObject();
        try {
            params.put("granted", permission);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<ResponseBody> call = apiService.savePushPermission(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });
    }

    public static void trackPushNotification(Context context, String pushId, String campaignId, String action) {
        // Initializes the user state and applies the saved endpoint before the service is fetched.
        // Without a saved endpoint, or when the user id is empty, the call returns
        // with nothing sent and no analytics event.
        PlotlineCore.getInstance().getUserState().initialize(context);
        String endPoint = PreferenceStore.getString(context, "endpoint", "");
        String userId = PlotlineCore.getInstance().getUserState().getUserId();
        if(endPoint.isEmpty() || userId.isEmpty()) return;
        PlotlineCore.getInstance().setEndpoint(endPoint);
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);

        JSONObject params = new JSONObject();
        try {
            params.put("campaignId", campaignId);
            params.put("notificationId", pushId);
            params.put("actionType", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is queued before the analytics event is built, so a failure in the block
        // below does not stop it.
        Call<ResponseBody> call = apiService.savePushAction(buildCommonParams(context), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {}

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });

        try {
            JSONObject data = new JSONObject();
            data.put("campaignId", campaignId);
            data.put("notificationId", pushId);
            String eventName = "Plotline Push Notification Shown";
            // An action of "show" gives the shown event. Any other value gives the clicked event
            // and adds actionType. A null action throws here and is caught, so no analytics event
            // is sent.
            if(!action.equals("show")) {
                eventName = "Plotline Push Notification Clicked";
                data.put("actionType", action);
            }
            AnalyticsUtils.sendEvent(eventName, data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removePageCaptureUser() {
        ApiService apiService = ServiceLocator.getInstance().getService(ApiService.class);
        PlotlineCore plotline = PlotlineCore.getInstance();
        // The body is always the empty object {}, so the user is identified only by the common
        // headers such as device-id and ref-id.
        JSONObject params = new JSONObject();
        Call<ResponseBody> call = apiService.removePageCaptureUser(buildCommonParams(null), params.toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reply is only checked for a body, and nothing is reported back to the
                    // caller either way.
                    if(response.body() == null) {
                        if(response.errorBody() != null) {
                            String errStr = response.errorBody().string();
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {}
        });
    }
}
