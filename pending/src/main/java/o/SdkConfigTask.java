/*
 * Reads app and device details, writes the API key, endpoint and version into PreferenceStore, and
 * tracks an update event when the stored version code is lower than the current one.
 * doInBackground passes the key and device details to SdkController. It then applies a cached
 * config that is still within its ttl, or fetches one and applies it in the fetch callback.
 * applyConfig reads the required arrays and each optional key into SdkController and its managers,
 * marks the config loaded, tracks app open, and replays server events. It also loads resources and
 * flushes queued events and requests before starting the tracker. An exception in its main block
 * skips every later step.
 */
package o;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The String params and progress types are not used by the shown methods.
 */
public class SdkConfigTask extends AsyncTask<String, String, Void> {
    public Context appContext;
    /**
     * Device fields default to empty strings, so setDeviceInfo receives "" rather than null when
     * the constructor's try block fails before setting them.
     */
    public String version = "";
    public String apiKey;
    public String endpoint;
    public String sdkVersion = "";
    public String versionCode = "";
    public String deviceModel = "";
    public String manufacturer = "";



    /**
     * apiKey and endpoint are assigned after the try, so they are set even when preference or
     * package lookups throw. The stored "endpoint" preference comes from SdkController, not from
     * this parameter.
     */
    public SdkConfigTask(Context context, String apiKey, String endpoint) {
        super();
        this.appContext = context.getApplicationContext();
        try {
            SdkController.getInstance().init(context);
            this.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            this.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            PreferenceStore.putString(context, "apiKey", apiKey);
            PreferenceStore.putString(context, "endpoint", SdkController.getInstance().getEndpoint());
            PreferenceStore.putString(context, "appVersion", this.version);
            this.deviceModel = Build.MODEL;
            this.manufacturer = Build.MANUFACTURER;
            // The deprecated integer versionCode is kept as a string, both here and in
            // preferences.
            this.versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);

            // Empty on first run, so no update event is sent. Example: stored "41" and current 42
            // send an event with oldVersion "41" and currentVersion 42, while a stored "0" or an
            // equal code sends none. A non-numeric stored value throws, and the catch then skips
            // writing the new code.
            String versionCode = PreferenceStore.getString(context, "appVersionCode", "");
            if (!versionCode.isEmpty()) {
                int intVersion = Integer.valueOf(versionCode);
                int currentVersion = Integer.valueOf(this.versionCode);

                if (intVersion != 0 && currentVersion > intVersion) {
                    JSONObject properties = new JSONObject();
                    properties.put("oldVersion", versionCode);
                    properties.put("currentVersion", currentVersion);
                    SdkController.track("Default: App Updated", properties);
                }
            }
            // Written each launch, so the next launch compares against this version.
            PreferenceStore.putString(context, "appVersionCode", this.versionCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.apiKey = apiKey;
        this.endpoint = endpoint;
    }

    @Override
    public Void doInBackground(String... strings) {
        SdkController sdk = SdkController.getInstance();
        sdk.setApiKey(apiKey);
        sdk.setDeviceInfo(version, sdkVersion, versionCode, deviceModel, manufacturer);
        JSONObject cachedConfig = loadCachedConfig();
        // Null means there is no usable cache (missing, lacking ttl or timestamp, expired, or
        // unparsable JSON), so a fresh config is fetched.
        if (cachedConfig == null) {
            ScreenshotUploader.fetchConfig((data) -> onConfigLoaded(data));
        } else {
            applyConfig(cachedConfig);
        }
        return null;
    }

    private void onConfigLoaded(JSONObject configData) {
        applyConfig(configData);
    }

    public final void applyConfig(JSONObject configData) {
        JSONArray globalEvents = new JSONArray();
        JSONArray events = new JSONArray();
        JSONArray attributes = new JSONArray();
        JSONObject compositeCodeEvents = new JSONObject();
        JSONArray metricEvents = new JSONArray();
        JSONArray studies = new JSONArray();
        JSONArray allCodeEvents = new JSONArray();
        ArrayList<HashMap<String, JSONObject>> codeEvents = new ArrayList<>();
        HashMap<String, ArrayList<JSONObject>> compositeCodeEvents_temp = new HashMap<>();

        try {
            // These four arrays are required: getJSONArray throws when a key is absent, and the
            // outer catch then skips everything below, including setConfigLoaded.
            events = configData.getJSONArray("events");
            attributes = configData.getJSONArray("attributes");
            studies = configData.getJSONArray("studies");

            // Groups composite events by codeEventName, e.g. entries named A, B, A become
            // {A:[first, third], B:[second]}. An entry without the name aborts the whole method.
            for (JSONObject compositeEvent : ViewRegistry.toObjectList(configData.getJSONArray("compositeCodeEvents"))) {
                String eventName = compositeEvent.getString("codeEventName");
                if (!compositeCodeEvents_temp.containsKey(eventName)) {
                    compositeCodeEvents_temp.put(eventName, new ArrayList<>());
                }
                compositeCodeEvents_temp.get(eventName).add(compositeEvent);
            }

            // Optional keys are applied only when present, but a value of the wrong type throws
            // and aborts the remaining steps.
            if (configData.has("shouldRegisterAttributesEvents")) {
                SdkController.getInstance().setRegisterAttributesEvents(configData.getBoolean("shouldRegisterAttributesEvents"));
            }
            if (configData.has("shouldEnableFlows")) {
                SdkController.getInstance().setFlowsEnabled(configData.getBoolean("shouldEnableFlows"));
            }
            if (configData.has("searchIntervalMillis")) {
                SdkController.getInstance().setSearchInterval(configData.getLong("searchIntervalMillis"));
            }
            if (configData.has("scrollIntervalMillis")) {
                SdkController.getInstance().setScrollInterval(configData.getLong("scrollIntervalMillis"));
            }
            if (configData.has("productColors")) {
                SdkController.setProductColors(configData.getJSONObject("productColors"));
            }
            if (configData.has("studyLandscapeWidth")) {
                int studyLandscapeWidth = configData.getInt("studyLandscapeWidth");
                SdkController.getInstance().setStudyLandscapeWidth(studyLandscapeWidth);
            }
            if (configData.has("journeys")) {
                JSONArray journeysJSON = configData.getJSONArray("journeys");
                SdkController.getInstance().getJourneyManager().setJourneys(journeysJSON);
                // Defaults to 10 when journeys exist without an interval. A DecisionConfig is
                // created only if none is set, so a later config does not change an existing
                // interval.
                int decisionTaskInterval_temp = 10;
                if (configData.has("decisionTaskInterval")) {
                    decisionTaskInterval_temp = configData.getInt("decisionTaskInterval");
                }
                DecisionConfig decisionConfig = SdkController.getInstance().getDecisionConfig();
                if (decisionConfig == null) {
                    decisionConfig = new DecisionConfig(decisionTaskInterval_temp);
                    SdkController.getInstance().setDecisionConfig(decisionConfig);
                }
            }
            if (configData.has("flows")) {
                JSONArray flowsJSON = configData.getJSONArray("flows");
                SdkController.getInstance().getFlowManager().setFlows(flowsJSON);
            }
            if (configData.has("pageCaptureUsers")) {
                try {
                    JSONObject pageCaneptureUsers = configData.getJSONObject("pageCaptureUsers");
                    SdkController.getInstance().setPageCaptureUsers(pageCaneptureUsers);
                    // Listener registration is posted to the main looper, and errors in this block
                    // are caught here so the rest of the config still applies.
                    new Handler(Looper.getMainLooper()).post(() -> registerListeners());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (configData.has("metricEventsType")) {
                // Only ALL or SELECTED set up batching, with defaults of 100 events and a wait of
                // 30. An existing BatchConfig is kept as it is.
                String metricEventsTypeTemp = configData.optString("metricEventsType", "NONE");
                SdkController.getInstance().setMetricEventsType(metricEventsTypeTemp);
                if (metricEventsTypeTemp.equals("ALL") || metricEventsTypeTemp.equals("SELECTED")) {
                    int maxEventsBatch = 100;
                    int maxEventsWaitTime = 30;
                    if (configData.has("maxEventsBatch")) {
                        maxEventsBatch = configData.getInt("maxEventsBatch");
                    }
                    if (configData.has("maxEventsWaitTime")) {
                        maxEventsWaitTime = configData.getInt("maxEventsWaitTime");
                    }

                    BatchConfig BatchConfigTemp = SdkController.getInstance().getBatchConfig();
                    if (BatchConfigTemp == null) {
                        SdkController.getInstance().setBatchConfig(new BatchConfig(maxEventsBatch, maxEventsWaitTime));
                    }

                    if (metricEventsTypeTemp.equals("SELECTED")) {
                        // optJSONArray gives null when the key is absent, and that null is what
                        // toList receives.
                        JSONArray storedEventsJSONARRAY = configData.optJSONArray("storedEvents");
                        JSONArray storedAttributesJSONARRAY = configData.optJSONArray("storedAttributes");

                        SdkController.getInstance().setStoredEvents(ViewRegistry.toList(storedEventsJSONARRAY));
                        SdkController.getInstance().setStoredAttributes(ViewRegistry.toList(storedAttributesJSONARRAY));
                    }
                }
            }
            if (configData.has("metricEvents")) {
                JSONArray metricEventsJSON = configData.getJSONArray("metricEvents");
                SdkController.getInstance().setMetricEvents(ViewRegistry.toList(metricEventsJSON));
            }
            if (configData.has("sessionLimit")) {
                // optInt falls back to 0 when the value is not a number.
                int sessionLimit = configData.optInt("sessionLimit", 0);
                SdkController.getInstance().setSessionLimit(sessionLimit);
            }
            if (configData.has("minVideoAnalyticsDuration")) {
                SdkController.getInstance().setMinVideoAnalyticsDuration(configData.getInt("minVideoAnalyticsDuration"));
            }
            if (configData.has("widgets")) {
                JSONArray widgetsList = configData.getJSONArray("widgets");

                // The widget list is delivered as a WidgetListEvent through EventDispatcher
                // instead of a setter.
                EventDispatcher.post(new WidgetListEvent(widgetsList));
            }
            // The "events" array feeds the code events, and "attributes" feeds the global events.
            SdkController.getInstance().setCodeEvents(ViewRegistry.toList(events));
            SdkController.getInstance().setGlobalEvents(ViewRegistry.toList(attributes));
            SdkController.getInstance().setCompositeCodeEvents(compositeCodeEvents_temp);
            SdkController.getInstance().getStudyManager().setStudies(studies);
            // Reached only when every step above succeeded, so a partly applied config stays
            // marked as not loaded.
            SdkController.getInstance().setConfigLoaded(true);

            JSONObject props = new JSONObject();

            // An empty properties object is passed before the app-open event is tracked.
            SdkController.updateProperties(props);
            SdkController.trackEvent("Default: App Open");

            // Each server event is tracked in order. A malformed entry stops the entries after it,
            // but the inner catch lets applyConfig continue.
            if (configData.has("serverEvents")) {
                try {
                    JSONArray serverEventsList = configData.getJSONArray("serverEvents");

                    for (int index = 0; index < serverEventsList.length(); index++) {
                        JSONObject serverEvent = serverEventsList.getJSONObject(index);
                        String eventName = serverEvent.getString("eventName");
                        JSONObject eventProps = serverEvent.getJSONObject("properties");
                        SdkController.track(eventName, eventProps);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Each resource name is loaded with the application context; one failure stops the
            // remaining resources only.
            if (configData.has("res")) {
                try {
                    JSONArray resArray = configData.getJSONArray("res");
                    for (int index = 0; index < resArray.length(); index++) {
                        String res = resArray.getString(index);
                        DimensionUtils.loadResource(res, appContext, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            for (Object item : SdkController.getInstance().getPendingItems()) {

            }

            // Pending items are processed and queued events are replayed before resumeTracking is
            // called.
            SdkController.getInstance().processPending();

            // send queued tracking calls
            List<Pair<String, JSONObject>> trackingList =  SdkController.getInstance().getPendingEvents();

            for (Pair<String, JSONObject> item  : trackingList) {
                String name = item.first;
                JSONObject properties = item.second;

                SdkController.track(name, properties);

            }
            SdkController.getInstance().resumeTracking();
            // Pending requests are sent and then cleared, only when at least one is queued.
            if (SdkController.getInstance().getPendingRequests().length() > 0) {
                SdkController.sendPendingRequests(SdkController.getInstance().getPendingRequests());
                SdkController.getInstance().clearPendingRequests();
            }
            // The tracker starts last, and only when nothing earlier in the main try block threw.
            SdkController.getInstance().getTracker().start(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ttl and timestamp are compared in milliseconds against the current time. Example: timestamp
     * 1000 and ttl 500 are still valid at 1500 (500 is not over 500), but expire at 1600. Any
     * exception also returns null.
     */
    public static JSONObject loadCachedConfig() {
        try {
            CachedConfig cached = CachedConfigStore.load();
            if (cached == null) {
                return null;
            }
            Number ttl = cached.ttl;
            Number timestamp = cached.timestamp;
            if (ttl == null || timestamp == null) {
                return null;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime - timestamp.longValue() > ttl.longValue()) {
                return null;
            }
            return new JSONObject(cached.data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on the main looper with the endpoint passed to the constructor.
     */
    private void registerListeners() {
        ListenerRegistry.register(endpoint);
    }
}
