/*
 * Turns parsed UI configs into in-app, inline and multi-step messages, acting as a singleton
 * listener for SDK events. parseConfig fills maps keyed by message id (inAppMessages,
 * inlineConfigs, multiConfigs, messageAttributes, frequencyCounts). init registers this object
 * with SDKController so that onEvent receives typed events whose "uuid" selects a stored config.
 * onEvent checks the suppression flags it shares with ContextEvaluator, marks an action as being
 * shown, then hands the config to HtmlRenderTask, RealtimeUiController or NudgeManager; the three
 * show paths hold a common lock. Other events update currentScreen, viewIds, additionalInfo and
 * inForeground, and logAttributedEvent reports analytics and posts after-show or after-dismiss
 * callbacks to the main thread.
 */
package com.ixtelin.androidsdk.plugins.realtimeui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.WindowManager;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.EventListener;
import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.utils.BidiEvents;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.display.RealtimeUiController;
import com.ixtelin.androidsdk.plugins.realtimeui.views.NudgeManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements EventListener so SDKController can deliver the event types registered in init to
 * onEvent; unregisterEvents removes the same registrations.
 */
final public class UIManager implements EventListener {

    private static final String logTag                    =   "UIManager";
    private static UIManager    instance            = null;
    /**
     * inAppSuppressed and inlineSuppressed are true while a message of that kind is marked as
     * showing, and after unregisterEvents. canShowMessage refuses new messages while either is
     * set. inForeground follows the last system_events name, and reviewSupported is decided once
     * in init.
     */
    private boolean inAppSuppressed   =  false, inlineSuppressed = false, inForeground = true, reviewSupported;

    private int          appVersion;
    /**
     * Integer.MAX_VALUE means no rotation has been recorded yet; the first updateRotation call
     * stores the current rotation without treating it as a change.
     */
    private int                  lastRotation        =   Integer.MAX_VALUE;
    private String               currentScreen;

    private BidiEvents           bidiEvents;
    /**
     * Held weakly, so the context can be collected; updateRotation reads it inside a catch-all, so
     * a cleared reference or a missing init only skips the rotation check.
     */
    private WeakReference<Context>   contextRef       =   null;
    private ApxActionCallbacks actionCallbacks     =   null;
    /**
     * Onboarding id mapped to its steps, sorted by step and numbered from 1, as built by
     * parseOnboarding.
     */
    private final   HashMap<String, ArrayList<RealtimeMessage>> multiConfigs       = new HashMap<>();

    /**
     * Inline message id mapped to its parsed message, including the InlineMessage objects used for
     * passive_nudge display types.
     */
    private final   HashMap<String, RealtimeMessage> inlineConfigs = new HashMap<>();
    private final   HashMap<String, InAppConfig>                 inAppMessages = new HashMap<>();
    /**
     * The meta "attr" object of each config id; logAttributedEvent merges it into every event
     * logged for that id.
     */
    private final HashMap<String, JSONObject>                   messageAttributes = new HashMap<>();
    private final RealtimeUiController               messagePresenter = new RealtimeUiController();
    private final NudgeManager
                                                 nudgeManager      = new NudgeManager();

    /**
     * Event or screen name mapped to the last non-empty viewId seen in a clt_events payload;
     * clearCache empties it.
     */
    private final ConcurrentHashMap<String, String>             viewIds          = new ConcurrentHashMap<>();
    /**
     * Event name mapped to merged additional_info. A key seen more than once becomes a JSONArray
     * through accumulate, and getAttribute reads its last element.
     */
    private final ConcurrentHashMap<String, JSONObject>         additionalInfo   = new ConcurrentHashMap<>();
    /**
     * Per message id, key 0 holds the maximum show count and key 1 holds the number of times
     * shown; getCount and removeCachedFiles compare the two.
     */
    private final ConcurrentHashMap<String, SparseIntArray>
                                                 frequencyCounts   = new ConcurrentHashMap<>();

    /**
     * Describe the in-app message last started by the IN_APP event, so later scr_events and
     * navigation_events can report it to NudgeManager.
     */
    private boolean             helperIsWalkthrough, helperIsWebView;
    private String                  helperMessageId;
    private OnBeforeShowListener    beforeShowListener;


    /**
     * Held by showInAppIfForeground, showInline and showConfigs, so rotation checks and show
     * dispatches run one at a time.
     */
    private final Object            lock      = new Object();

    private UIManager() {}

    /**
     * Stores the listener on the singleton, creating it if needed, so it can be set before init
     * runs.
     */
    public static void registerOnBeforeShowListener(OnBeforeShowListener beforeShowListener) {
        getInstance().beforeShowListener = beforeShowListener;
    }

    // Singleton class implementation
    public static UIManager getInstance() {
        // Created on first use; every static entry point reaches the instance through this check.
        if(instance == null) {
            instance = new UIManager();
        }
        return instance;
    }

    /**
     * Delegates to the presenter's resolveText; none of this class's maps is consulted.
     */
    public String getMessageId(RealtimeMessage m) {
        return messagePresenter.resolveText(m);
    }

    public static void setApxActionCallbacks(ApxActionCallbacks callbacks) { getInstance().setCallbacks(callbacks); }

    public String getViewId(String screenName) { return viewIds.get(screenName); }

    /**
     * Must run before any message can show, because events reach onEvent only after these
     * registrations. It also resets the suppression flags and stores the context that
     * updateRotation uses.
     */
    public void init(Context context, int appVersion) {
        this.appVersion   = appVersion;


        SDKController controller = SDKController.getInstance();
        controller.registerToEvent("DROP", this);
        controller.registerToEvent("IN_APP", this);
        controller.registerToEvent("PRE_IN_APP", this);
        controller.registerToEvent("DISMISS_IN_APP", this);
        controller.registerToEvent("IN_LINE", this);
        controller.registerToEvent("ONBOARDING", this);
        reviewSupported = false;
        try {
            // Probes for the review library at runtime. When the class is absent, reviewSupported
            // stays false and INAPP_REVIEW is never registered or handled.
            Class.forName("com.google.android.play.core.review.ReviewManager");
            reviewSupported = true;
        } catch (ClassNotFoundException e) {}

        if (reviewSupported) {
            controller.registerToEvent("INAPP_REVIEW", this);
        }

        controller.registerToEvent("system_events", this);
        controller.registerToEvent("clt_events", this);
        controller.registerToEvent("navigation_events", this);
        controller.registerToEvent("scr_events", this);

        messagePresenter.registerCallbacks();
        nudgeManager.init();
        // Clears the flags that unregisterEvents sets to true, so a repeated init can show
        // messages again.
        inAppSuppressed = false;
        inlineSuppressed = false;

        contextRef = new WeakReference<>(context);

    }

    static String getTag() {
        return logTag;
    }

    public void setBidiEvents(BidiEvents bidiEvents) {
        this.bidiEvents = bidiEvents;
    }

    /**
     * Deletes the files in the SDK files directory whose names start with prefix followed by uiId,
     * but only when the shown count (key 1) has reached the maximum (key 0). For example, max 3
     * and shown 2 keeps the files. An id with no counts gives 0 >= 0, so its files are deleted.
     */
    public void removeCachedFiles(String uiId, String prefix) {
        int shown = getCount(uiId, 1), total = getCount(uiId, 0);

        if(shown >= total) {
            File dir = new File(SDKController.getInstance().getFilesDirPath());
            // listFiles returns null when the path is not a readable directory; the loop is then
            // skipped.
            File files[] = dir.listFiles();
            if(files != null )
                for(File file: files) {
                    // Matching is by name prefix, so every file whose name begins with prefix plus
                    // uiId is removed, whatever follows.
                    if(file.getName().startsWith(prefix + uiId))
                        file.delete();
                }
        }
    }

    private void setCallbacks(ApxActionCallbacks actionCallbacks) {
        this.actionCallbacks = actionCallbacks;
    }

    /**
     * Every logging variant funnels into logAttributedEvent, which adds id, message_name and the
     * config's own attributes.
     */
    public void logEvent(String eventName, String uiId, String uiType) {
        Attributes attributes = new Attributes();
        logAttributedEvent(eventName, uiId, uiType, attributes);
    }

    /**
     * Adds the current step index as "step", for multi-step messages.
     */
    public void logStepEvent(String eventName, String uiId, String uiType, int currentItem) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("step", currentItem);
        logAttributedEvent(eventName, uiId, uiType, attributes);
    }


    public void logEventWithAttributes(String eventName, String uiId, String uiType, Attributes attributes) {
        logAttributedEvent(eventName, uiId, uiType, attributes);
    }

    public void logTypedEvent(String eventName, String uiId, String uiType, String type) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("type", type);
        logAttributedEvent(eventName, uiId, uiType, attributes);
    }

    /**
     * Always sets the ContextEvaluator flag to state. Only IN_APP and IN_LINE also change their
     * own flag; any other type string changes nothing else. Clearing IN_APP leaves
     * inlineSuppressed untouched.
     */
    public void setShowingState(String type, boolean state) {
        ContextEvaluator ce = ContextEvaluator.getInstance();
        ce.setIsActionBeingShown(state);
        switch(type) {
            case "IN_APP":
                inAppSuppressed = state;
                break;

            case "IN_LINE":
                inlineSuppressed = state;
                break;
        }
    }

    /**
     * Returns null for an id that parseMessage never stored.
     */
    public InAppConfig getInAppMessage(String uiId) {
        if(inAppMessages.containsKey(uiId)) {
            return inAppMessages.get(uiId);
        }
        return null;
    }

    /**
     * Returns the stored value for key under screenName, or null when the screen, the key or a
     * usable value is missing. For example, two clt_events with "k" set to "a" and then "b" store
     * ["a","b"], and this returns "b". An empty array or a JSONException also yields null.
     */
    public String getAttribute(String screenName, String key) {
        String value = null;
        if(additionalInfo.containsKey(screenName)) {
            JSONObject info = additionalInfo.get(screenName);
            if(info != null && info.has(key)) {
                try {
                    Object o = info.get(key);
                    if(o instanceof JSONArray) {
                        JSONArray ar = (JSONArray) o;
                        if(ar.length() > 0) {
                            value = ar.getString(ar.length() - 1);
                        }
                    } else {
                        value = info.getString(key);
                    }
                } catch (JSONException e) {

                }
            }
        }

        return value;
    }

    /**
     * Records the gesture under "gesture_type".
     */
    public void logGestureEvent(String eventName, String uiId, String uiType, String gesture) {
        Attributes attributes = new Attributes();
        attributes.putAttribute("gesture_type", gesture);
        logAttributedEvent(eventName, uiId, uiType, attributes);
    }

    /**
     * True only when ContextEvaluator has no action marked as shown and neither per-kind flag is
     * set.
     */
    public boolean canShowMessage() {
        ContextEvaluator ce = ContextEvaluator.getInstance();
        return !ce.isActionBeingShown() && !inAppSuppressed && !inlineSuppressed;
    }

    /**
     * Adds one to the shown count (key 1). An id with no entry starts at {0: 0, 1: 0}, so the
     * first call leaves {0: 0, 1: 1}, which removeCachedFiles already treats as exhausted.
     */
    public void incrementShownCount(String uiId) {
        SparseIntArray counts = null;
        if(frequencyCounts.containsKey(uiId)) {
            counts = frequencyCounts.get(uiId);
        }
        if(counts == null) {
            counts = new SparseIntArray();
            counts.put(0, 0);
            counts.put(1, 0);
        }
        // key 1 is the number of times a message is shown
        counts.put(1, counts.get(1, 0) + 1);
        frequencyCounts.put(uiId, counts);
    }

    // Frequency counts are not cleared
    public void clearCache() {
        additionalInfo.clear();
        viewIds.clear();
    }

    public BidiEvents getBidiEvents() {
        return bidiEvents;
    }

    /**
     * Comes from the presenter, whereas showInAppNudge reads the activity from ContextEvaluator.
     */
    public Activity getCurrentActivity() {
        return messagePresenter.getCurrentActivity2();
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public ApxActionCallbacks getApxActionCallback() { return actionCallbacks; }
    public OnBeforeShowListener getOnBeforeShowListener() { return beforeShowListener; }

    /**
     * Mirrors init's registrations, including INAPP_REVIEW only when init registered it. Both
     * suppression flags are set to true so canShowMessage stays false until the next init, while
     * the shared ContextEvaluator flag is cleared. The presenter and the nudges are then released.
     */
    void unregisterEvents() {
        SDKController controller = SDKController.getInstance();
        controller.deregisterFromEvent("DROP", this);
        controller.deregisterFromEvent("IN_APP", this);
        controller.deregisterFromEvent("PRE_IN_APP", this);
        controller.deregisterFromEvent("DISMISS_IN_APP", this);
        controller.deregisterFromEvent("IN_LINE", this);
        controller.deregisterFromEvent("ONBOARDING", this);
        controller.deregisterFromEvent("system_events", this);
        controller.deregisterFromEvent("clt_events", this);
        controller.deregisterFromEvent("scr_events", this);
        controller.deregisterFromEvent("navigation_events", this);
        if (reviewSupported) {
            controller.deregisterFromEvent("INAPP_REVIEW", this);
        }

        inAppSuppressed = true;
        inlineSuppressed = true;
        ContextEvaluator.getInstance().setIsActionBeingShown(false);

        messagePresenter.release();
        nudgeManager.clear();
    }

    @Override
    public void onEvent(BaseIxtelinEvent ixtelinEvent) {
        try {
            JSONObject data = ixtelinEvent.getJSONData();
            String uiId = null;
            Boolean state = null;
            switch(ixtelinEvent.getEventType()) {
                case "DROP":
                    // Mark the message as exhausted and remove its cached files
                    uiId = data.getString("uuid");
                    // Same default entry as incrementShownCount when the id has no counts yet.
                    SparseIntArray counts = null;
                    if(frequencyCounts.containsKey(uiId)) {
                        counts = frequencyCounts.get(uiId);
                    }
                    if(counts == null) {
                        counts = new SparseIntArray();
                        counts.put(0, 0);
                        counts.put(1, 0);
                    }
                    // key 0 is the maximum number of times the message should be shown
                    counts.put(1, counts.get(0, 0) + 1);
                    // The shown count becomes max plus one, for example max 2 gives shown 3, so
                    // the shown >= total check in removeCachedFiles passes and the cached files
                    // are deleted.
                    frequencyCounts.put(uiId, counts);

                    // Delete the attachments
                    removeCachedFiles(uiId, "apx_via_");
                    return;

                case "IN_APP":
                    uiId = data.getString("uuid");
                    if(inAppMessages.containsKey(uiId)) {
                        if(!canShowMessage()) {
                            Logger.e(logTag, "A helper message is already being shown", null);
                            return;
                        }
                        // The action is flagged before the show is dispatched, so events arriving
                        // meanwhile are refused by canShowMessage; the background path of
                        // showInAppIfForeground clears it again.
                        ContextEvaluator.getInstance().setIsActionBeingShown(true);
                        if(inAppMessages.get(uiId) != null) {
                            // Recorded for the scr_events and navigation_events branches, which
                            // react only while inAppSuppressed is set.
                            helperIsWalkthrough = inAppMessages.get(uiId).isWalkthrough();
                            helperIsWebView =  inAppMessages.get(uiId).isWebView();
                            helperMessageId = uiId;
                        } else {
                            helperIsWalkthrough = false;
                            helperIsWebView = false;
                        }
                        showInAppIfForeground(inAppMessages.get(uiId));
                    } else {
                        Logger.e(logTag, "Failed to find the Message with id: " + uiId, null);
                    }

                    return;

                // Only preloads the config's resources when it needs them; no flag changes and
                // nothing is shown.
                case "PRE_IN_APP":
                    uiId = data.getString("uuid");
                    if(inAppMessages.containsKey(uiId)) {
                        InAppConfig config = inAppMessages.get(uiId);
                        if(config != null && config.needsPreload()) {
                            config.preload();
                        }
                    }
                    return;

                case "DISMISS_IN_APP":
                    uiId = data.getString("uuid");
                    state = false;
                    // Acts only while an in-app message is marked as showing, and then reaches
                    // setActionShown with state false.
                    if(!inAppSuppressed)
                        return;
                    break;

                case "IN_LINE":
                    uiId = data.getString("uuid");
                    if(inlineConfigs.containsKey(uiId)) {
                        RealtimeMessage m = inlineConfigs.get(uiId);
                        if(m == null)
                            return;
                        // Passive nudges skip the canShowMessage check, but they still set the
                        // ContextEvaluator flag on the next step.
                        if(!m.getDisplayType().equals("passive_nudge") && !canShowMessage()) {
                            Logger.e(logTag, "A helper message is already being shown", null);
                            return;
                        }
                        ContextEvaluator.getInstance().setIsActionBeingShown(true);
                        showInline(m);
                    } else {
                        Logger.e(logTag, "Failed to find the Message with id: " + uiId, null);
                    }
                    return;
                case "ONBOARDING":
                    uiId = data.getString("uuid");
                    if(multiConfigs.containsKey(uiId)) {
                        if(!canShowMessage()) {
                            Logger.e(logTag, "A helper message is already being shown", null);
                            return;
                        }
                        ArrayList<RealtimeMessage> list = multiConfigs.get(uiId);
                        // An empty step list returns before the action flag is set, so it blocks
                        // nothing.
                        if(list == null || list.size() < 1) {
                            return;
                        }
                        ContextEvaluator.getInstance().setIsActionBeingShown(true);
                        showConfigList(list);
                    } else {
                        Logger.e(logTag, "Failed to find the Message with id: " + uiId, null);
                    }
                    return;
                case "system_events":
                    // Any event name other than FOREGROUND counts as background, which makes
                    // showInAppIfForeground refuse in-app messages.
                    inForeground = ixtelinEvent.getEventName().equals("FOREGROUND");
                    return;
                case "clt_events": {
                    // The event name serves as the screen key for both viewIds and additionalInfo.
                    JSONObject info = ixtelinEvent.getJSONData().optJSONObject("additional_info");
                    if (info != null) {
                        String screen = ixtelinEvent.getEventName();
                        // Save the view id for this event
                        String viewId = info.optString("viewId");
                        if (!TextUtils.isEmpty(viewId)) {
                            viewIds.put(screen, viewId);
                        }

                        // Merge with the info already captured for this event
                        if (additionalInfo.containsKey(screen)) {
                            JSONObject jsonObject = additionalInfo.get(screen);
                            if (jsonObject == null)
                                jsonObject = new JSONObject();
                            for (Iterator<String> iter = info.keys(); iter.hasNext(); ) {
                                String key = iter.next();
                                jsonObject.accumulate(key, info.get(key));
                            }
                            info = jsonObject;
                        }
                        additionalInfo.put(screen, info);
                    }
                    return;
                }
                case "scr_events":
                    // The current screen is always recorded. NudgeManager is told that the action
                    // was shown only while a web-view in-app message is showing.
                    currentScreen = ixtelinEvent.getEventName();
                    if(inAppSuppressed && helperIsWebView) {
                        uiId = helperMessageId;
                        state = true;
                    } else {
                        return;
                    }
                    break;
                case "navigation_events":
                    // After a walkthrough is reported, control continues into the review branch,
                    // which needs "uuid" and "message_name" in the payload; without them the
                    // JSONException ends handling.
                    if(inAppSuppressed && helperIsWalkthrough) {
                        setActionShown(helperMessageId, true);
                    }
                    // falls through to the review handling
                case "INAPP_REVIEW":
                    if(!reviewSupported)
                        return;
                    uiId = data.getString("uuid");
                    String messageName = data.getString("message_name");
                    // Without a current activity no review is requested and nothing is logged.
                    Activity activity = getCurrentActivity();

                    if (activity != null) {
                        final ReviewManager reviewManager = ReviewManagerFactory.create(activity);
                        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
                        final String finalUiId = uiId;
                        // The listener runs asynchronously, so the activity is read again before
                        // the flow is launched, since the earlier one may be gone.
                        request.addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                ReviewInfo reviewInfo = task.getResult();
                                Activity currentActivity = getCurrentActivity();
                                if (currentActivity != null) {
                                    Task<Void> flow = reviewManager.launchReviewFlow(currentActivity, reviewInfo);
                                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            // Logging that the review flow was complete
                                            Attributes at = new Attributes();
                                            at.putAttribute("isComplete", task.isComplete());
                                            at.putAttribute("isSuccessful", task.isSuccessful());
                                            logAttributedEvent("ApxInAppReviewCompleted", finalUiId, messageName, at);
                                        }
                                    });
                                }

                            } else {
                                Logger.e(logTag, "Failed to show review", null);
                                logAttributedEvent("ApxInAppRequestReviewFailed", finalUiId, messageName, new Attributes());
                            }
                        });
                    }
                    return;
                default:
                    return;
            }

            // Reached only from DISMISS_IN_APP, with state false, and from scr_events, with state
            // true.
            setActionShown(uiId, state);
        } catch (JSONException e) { }
    }

    // Single entry point for all the configs.
    public void parseConfig(JSONObject data1) throws JSONException {
        JSONArray list = data1.getJSONArray("configs");
        for (int i = 0; i < list.length(); i++) {

            JSONObject data             = list.getJSONObject(i);
            String id                 = null;

            if (!data.getBoolean("enabled")) {
                Logger.e(logTag, "Disabled UI", null);
                continue;
            }

            id            = data.getString("_id");
            boolean config_stat   = false;

            try {
                JSONObject meta         = data.getJSONObject("meta");
                String configType       = meta.getString("type");
                String name             = meta.getString("name");
                JSONObject uiData       = data.getJSONObject("ui");

                // Grouped as (ui empty and uis empty) or only_context. "uis" is read only when
                // "ui" is empty, and its absence then throws into the catch below.
                if(uiData.length() <= 0 && data.getJSONArray("uis").length() <= 0 || meta.optBoolean("only_context")) {
                    Logger.i(logTag, "Ignoring OnlyContext type");
                } else {
                    // Attributes are stored before type parsing, so they are kept even if the
                    // message itself fails to parse.
                    JSONObject attributes = meta.optJSONObject("attr");
                    if(attributes != null && attributes.length() > 0) {
                        messageAttributes.put(id, attributes);
                    }

                    // ONBOARDING goes to parseOnboarding. Every other type goes to parseMessage,
                    // which accepts only IN_LINE and IN_APP.
                    switch (configType) {
                        case "ONBOARDING":
                            config_stat = parseOnboarding(id, name, data);
                            break;

                        default:
                            config_stat = parseMessage(configType, name, data);
                    }
                }


            } catch (JSONException e) {
                Logger.e(logTag, e.getMessage(), null);

            }
            // Also reached for ignored only-context items, since config_stat stays false for them.
            if (!config_stat) {
                Logger.w(logTag, "Failed to parseConfig config item: " + id);
            }

        }
        Logger.i(logTag, "Initialized UI Manager");

    }

    /**
     * Adds the id, the name and the config attributes, logs the event, and then fires callbacks
     * for the four shown and dismissed names. For example, "inline_shown" is logged and then
     * triggers onAfterShowAction with type "inline".
     */
    private void logAttributedEvent(String eventName, String uiId, String uiType, Attributes attributes) {
        attributes.putAttribute("id", uiId);
        attributes.putAttribute("message_name", uiType);
        if(messageAttributes.get(uiId) != null) {
            attributes.putAttributes(messageAttributes.get(uiId));
        }

        IxtelinSDK.logAppEvent(eventName, attributes);
        // Only these four event names reach dispatchShownCallback; every other event is just
        // logged.
        boolean inAppShown      = eventName.equals("inapp_shown")     || eventName.equals("inline_shown");
        boolean inAppDismissed  = eventName.equals("inapp_dismissed") || eventName.equals("inline_dismissed");

        // Notify the registered action callbacks
        if(inAppShown) {
            dispatchShownCallback(true, eventName, uiId, uiType);
        }
        if(inAppDismissed) {
            dispatchShownCallback(false, eventName, uiId, uiType);
        }
    }

    /**
     * Posts to the main thread with no delay. The element type follows from the event name:
     * inapp_shown and inapp_dismissed give "in-app", the inline names give "inline". Exceptions
     * thrown by the callbacks are reported under "tCbk".
     */
    private void dispatchShownCallback(boolean shown, String type, String id, String uiType) {
        SDKController controller = SDKController.getInstance();
        controller.dispatchToMainThread(new Runnable() {
        @Override
        public void run() {
            try {
                boolean isInApp    =   (shown ? type.equals("inapp_shown")     : type.equals("inapp_dismissed"));

                // Read when the runnable runs, so callbacks set after the post are still used.
                if(actionCallbacks != null) {
                    String uiElemType = isInApp ? "in-app" : "inline";

                    Bundle bundle = new Bundle();
                    bundle.putString("type", uiElemType);
                    bundle.putString("id", id);
                    bundle.putString("name", uiType);

                    if(shown)
                        actionCallbacks.onAfterShowAction(bundle);
                    else
                        actionCallbacks.onAfterDismissAction(bundle);
                }
            } catch (Exception e) { controller.logException("tCbk", e); }
        }}, 0);
    }

    /**
     * When the rotation differs from the last recorded one, clears both suppression flags and the
     * ContextEvaluator flag, so a message shown before the rotation no longer blocks new ones. Any
     * failure, such as a missing context, is ignored.
     */
    private void updateRotation() {
        try {
            WindowManager wm = (WindowManager) contextRef.get().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            if (lastRotation == Integer.MAX_VALUE)
                lastRotation = rotation;
            if (rotation != lastRotation) {
                lastRotation = rotation;
                // Clear blocker
                inlineSuppressed = false;
                inAppSuppressed = false;
                ContextEvaluator.getInstance().setIsActionBeingShown(false);
            }
        } catch (Exception exception) { }
    }

    /**
     * Records frequency counts first, so even a message rejected later has an entry. The maximum
     * defaults to 1 when "frequency" or its "count" is missing, and the shown count is seeded from
     * ContextEvaluator. For example, {"count": 3} with 2 earlier shows stores {0: 3, 1: 2}.
     */
    private boolean parseMessage(String type, String name, JSONObject msgConfig) throws JSONException {
        String msgId = msgConfig.getString("_id");
        // terminate_info with auto_dismiss and duration is required; without it the JSONException
        // reaches parseConfig's catch.
        JSONObject msgTerminateInfo = msgConfig.getJSONObject("terminate_info");
        boolean isTerminatingMsg = msgTerminateInfo.getBoolean("auto_dismiss");
        long dismissTime = msgTerminateInfo.getLong("duration");
        JSONObject meta = msgConfig.getJSONObject("meta");
        JSONObject freq = msgConfig.optJSONObject("frequency");
        int maxShowCount = (freq != null? freq.optInt("count", 1): 1);

        SparseIntArray frequencies = new SparseIntArray();
        //Maximum times the message should be shown
        frequencies.put(0, maxShowCount);
        // Number of times the message has been shown
        frequencies.put(1, ContextEvaluator.getInstance().getShownCountForUuid(msgId, false));
        frequencyCounts.put(msgId, frequencies);

        JSONObject uiJSON = msgConfig.getJSONObject("ui");
        // A min_version that is absent or not positive disables the check. For example,
        // min_version 12 with appVersion 10 returns false.
        int min_sdk_version = uiJSON.optInt("min_version", -1);
        if(min_sdk_version > 0 && appVersion < min_sdk_version) {
            Logger.e(logTag, "Minimum version check failed", null);
            return false;
        }

        // Only the presence of a non-empty "pre_cs" array is passed on, as a flag to
        // InAppConfig.parse.
        JSONArray preCs = msgConfig.optJSONArray("pre_cs");
        boolean hasPreCs = preCs != null && preCs.length() > 0;

        switch(type) {
            // This branch returns true whether or not parse succeeded; a failed parse simply
            // leaves no entry in inlineConfigs.
            case "IN_LINE":
                String config_type = meta.optString("config_type");
                String display_type = uiJSON.getString("display_type");
                boolean is_wv = uiJSON.optBoolean("is_wv", false);

                switch (display_type) {
                    // Passive nudges skip the duration, walkthrough and web view setup done for
                    // other inline types.
                    case  "passive_nudge":
                        InlineMessage message  =   new InlineMessage();
                        if(message.parse(uiJSON, msgId, name) )
                            inlineConfigs.put(msgId, message);

                        break;
                    default:
                        RealtimeMessage msg =   null;
                        msg = new RealtimeMessage();
                        if(msg.parse(uiJSON, msgId, name)) {
                            // A duration of -1 is stored when auto_dismiss is false.
                            if(isTerminatingMsg)
                                msg.setDuration(dismissTime);
                            else
                                msg.setDuration(-1L);
                            // optString returns an empty string when config_type is absent, so
                            // this comparison cannot throw.
                            if(config_type.equals("walkthrough")) {
                                msg.setWalkthrough();
                            }

                            msg.setWebView(is_wv);
                            // Web-view messages also need "wv_tag" and "url"; if either is
                            // missing, the message is not stored. The page source is fetched now,
                            // at parse time.
                            if(is_wv) {
                                msg.setWebViewConfig(uiJSON);
                                msg.setWebViewTag(uiJSON.getString("wv_tag"));
                                messagePresenter.fetchSource(uiJSON.getString("url"));
                            }

                            inlineConfigs.put(msgId, msg);
                        }
                        break;

                }
                return true;
            case "IN_APP":
                InAppConfig message     =   new InAppConfig();
                if(!message.parse(uiJSON, msgId, name, hasPreCs)) {
                    return false;
                }
                if(isTerminatingMsg)
                    message.setDuration(dismissTime);
                else
                    message.setDuration(-1L);
                inAppMessages.put(msgId, message);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * In the background, clears the flags set by the IN_APP event and logs inapp_show_failed with
     * a reason. Otherwise it checks rotation and dispatches. A rotation change clears the
     * ContextEvaluator flag that onEvent has just set.
     */
    private void showInAppIfForeground(InAppConfig config) {
         synchronized(lock) {
             if (!inForeground) {
                 setShowingState("IN_APP", false);
                 Attributes attributes = new Attributes();
                 attributes.putAttribute("reason", "App is in background");
                 logAttributedEvent("inapp_show_failed", config.getId(), config.getName(), attributes);
                 return;
             }
             // Update the rotation of the screen
             updateRotation();

             dispatchInApp(config);
         }
    }

     /**
      * The HTML is built on the calling thread; HtmlRenderTask then runs on the main thread after
      * the config's delay.
      */
     private void dispatchInApp(final InAppConfig config) {
         config.setHtml(config.buildHtml());
         HtmlRenderTask task = new HtmlRenderTask(this, config);
         SDKController.getInstance().dispatchToMainThread(task, config.getDelay());
     }

    /**
     * Web-view messages are posted to the main thread, and any exception there is only logged.
     * Other messages are scheduled through the presenter on the calling thread, still under the
     * lock.
     */
    private void showInline(final RealtimeMessage m) {
        synchronized(lock) {

            // Update rotation information
            updateRotation();

            if(m.isWebView()) {
                SDKController.getInstance().dispatchToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            messagePresenter.showWebMessage(m);
                        } catch (Exception e) {
                            Logger.e(getTag(), e.getMessage(), null);
                        }
                    }
                }, 0);
                return;
            }

            messagePresenter.scheduleMessage(m);
        }
    }


    /**
     * An empty list returns before the lock is taken and before any rotation check.
     */
    private void showConfigs(ArrayList<RealtimeMessage> item, String id, String uiName) {

        if(item.size() == 0)
            return;

        synchronized (lock) {
            // Update the rotation
            updateRotation();
            messagePresenter.showOnboarding(item, id, uiName);
        }
    }


    /**
     * Each step was parsed with the onboarding id and name, so the first step supplies both.
     */
    private void showConfigList(ArrayList<RealtimeMessage> list) {
        RealtimeMessage msg = list.get(0);
        showConfigs(list, msg.getId(), msg.getName());
    }

    /**
     * Sets the in-app flag before showing and clears it again when ContextEvaluator has no current
     * activity.
     */
    private void showInAppNudge(InAppConfig config) {
        setShowingState("IN_APP", true);
        Activity activity      =   ContextEvaluator.getInstance().getCurrentActivity();

        if(activity != null)
            nudgeManager.show(activity, config);
        else {
            setShowingState("IN_APP", false);
            Logger.e(logTag, "Current activity is null", null);
        }
    }

    /**
     * Rejects an id that is already stored. Steps are sorted by "step" (a missing step counts as
     * 0) and renumbered 1 to n by position, so steps 5, 2, 9 become 1, 2, 3. Every step must be
     * "inline" and pass the version check; one failure removes the whole entry. An empty "uis"
     * array stores nothing and returns false.
     */
    private boolean parseOnboarding(String uiId, String name, JSONObject item) throws JSONException {

        if(multiConfigs.containsKey(uiId)) {
            Logger.e(logTag, "Config with same ID already exists", null);
            return false;
        }

        JSONObject terminate_info = item.getJSONObject("terminate_info");
        boolean isTerminatingList = terminate_info.getBoolean("auto_dismiss");

        long disappearTime      = terminate_info.getLong("duration");

        JSONArray uiArr = item.getJSONArray("uis");

        int len = uiArr.length();
        if(len > 0) {

            ArrayList<JSONObject> uis = new ArrayList<>();
            for(int i = 0; i < len; ++i) {
                uis.add(uiArr.getJSONObject(i));
            }

            // Sort in increasing order of step
            Collections.sort(uis, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject first, JSONObject second) {
                    return Integer.compare(first.optInt("step"), second.optInt("step"));
                }
            });
            ArrayList<RealtimeMessage> messages = new ArrayList<>();
            for (int i = 0; i < len; i++) {


                JSONObject uiJSON           =   uis.get(i);

                int min_sdk_version =  uiJSON.optInt("min_version", -1);
                boolean version_stat    =   true;

                if(min_sdk_version > 0 && appVersion < min_sdk_version)
                    version_stat = false;

                if(!version_stat) {
                    Logger.e(logTag, "Minimum version check failed", null);
                    multiConfigs.remove(uiId);
                    return false;
                }

                String display_type     =   uiJSON.getString("display_type");
                if (!display_type.equals("inline")) {
                    Logger.e(logTag, "Other types are not allowed", null);
                    multiConfigs.remove(uiId);
                    return false;
                }
                RealtimeMessage msg = new RealtimeMessage();
                msg.setIndex(i+1);
                if(msg.parse(uiJSON, uiId, name)) {
                    msg.setPartOfOnboarding(true);
                    msg.setStep(i + 1);
                    msg.setDuration((isTerminatingList) ? disappearTime : -1L);
                    messages.add(msg);
                } else {
                    Logger.e(logTag, "Failed to parse config item: " + uiId, null);
                    multiConfigs.remove(uiId);
                    return false;
                }

                // The same list object is stored on every pass, so the entry exists after the
                // first step and is removed if a later step fails.
                multiConfigs.put(uiId, messages);
            }
        }

        // True only when at least one step was stored and no step failed.
        return multiConfigs.containsKey(uiId);
    }

    /**
     * When current is a known inline id, the presenter dismisses the other messages relative to
     * oldId and current; otherwise it dismisses on screen change.
     */
    public void removeMessage(String oldId, String current) {
        if(current != null && inlineConfigs.containsKey(current))
            messagePresenter.dismissOthers(oldId, current);
        else
            messagePresenter.dismissOnScreenChange();
    }

    /**
     * Returns 0 for an unknown id or a missing index, so callers cannot tell an absent entry from
     * a stored zero.
     */
    private int getCount(String uiId, int idx) {
        if(frequencyCounts.containsKey(uiId)) {
            SparseIntArray counts = frequencyCounts.get(uiId);
            if (counts != null)
                return counts.get(idx, 0);
        }
        return 0;
    }

    /**
     * Forwards to NudgeManager; onEvent always passes a non-null state here.
     */
    private void setActionShown(String uiId, Boolean state) {
        nudgeManager.setActionShown(uiId, state);
    }
}
