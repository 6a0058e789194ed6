/*
 * Process-wide singleton that holds the SDK's state: feature flags, tracking key sets, event
 * batches and counters, screen and binding state, listeners and the Room database. The static
 * entry points create the instance on first use through getInstance and route calls to it or to
 * helpers such as ActivityUtils. initialize registers a lifecycle tracker once per application,
 * sets up the user manager, saves the identifiers and runs the start-up sync. startScreen finishes
 * the previous ScreenSession before it starts a new one. Most fields are public and are read and
 * changed by other classes, directly or through plain getters and setters. getDatabase returns
 * null until initDatabase has run.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.SdkSync;
import so.plotline.insights.Database.UserDatabase;

public class PlotlineSdk {

    /**
     * Empty until setUserId is called. initialize hands the user id to the user manager and does
     * not set this field.
     */
    public String userId = "";

    /**
     * Core Data
     */
    public Boolean active = false;
    public UserManager userManager = new UserManager();
    /**
     * Null until setUserProfile stores one. getUserProfile reads it through the singleton.
     */
    public UserProfile userProfile = null;
    public SignupData signupData = new SignupData();
    public CustomMetadata customMetadata = new CustomMetadata();
    /**
     * Changed by setLocale, which also queues a one-key locale event through sendEvent.
     */
    public String locale = "en";
    /**
     * Null until initialize gets a context with an application context. A later call for a
     * different application replaces the tracker.
     */
    public LifecycleTracker lifecycleTracker;
    /**
     * Tracking State
     */
    public Set<String> signupKeys = new HashSet<>();
    /**
     * setUserTags, setBlockedKeys, setAllowedKeys, setPropertyKeys and setSignupKeys ignore null,
     * so these sets stay non-null unless the public field is assigned directly. requiredKeys has
     * no setter and changes only in place.
     */
    public Set<String> userTags = new HashSet<>();
    public Set<String> blockedKeys = new HashSet<>();
    public Set<String> allowedKeys = new HashSet<>();
    public Set<String> propertyKeys = new HashSet<>();
    public Set<String> requiredKeys = new HashSet<>();
    /**
     * setTrackingMode ignores null, so the mode keeps its last non-null value, which starts as
     * "NONE".
     */
    public String trackingMode = "NONE";
    public ScreenTarget screenTarget;
    public ViewAdapter viewAdapter;
    public ScreenSession screenSession;
    /**
     * Zero turns counting off: countEvent does not increment and isThresholdReached returns false.
     * With 3, the third countEvent makes eventCount 3 and isThresholdReached true until
     * resetEventCount.
     */
    public int flushThreshold = 0;
    public int eventCount = 0;
    public long flushIntervalMs = 1000;
    /**
     * Starts at BACKOFF_BASE_MS, 500 ms. That compile-time constant is available even though it is
     * declared further down.
     */
    public long retryDelayMs = BACKOFF_BASE_MS;
    /**
     * setEventBatches ignores null, so this map is replaced only by a non-null one.
     */
    public HashMap<String, ArrayList<JSONObject>> eventBatches = new HashMap<>();
    public UserDatabase database;
    /**
     * clearPendingEvents replaces the list rather than emptying it, so a list obtained earlier
     * from getPendingEvents keeps its old entries.
     */
    public List<Object> pendingEvents = new ArrayList<>();
    /**
     * Capped at 100 entries by addRecentEvent. getRecentEvents hands out a copy and
     * clearRecentEvents swaps in a new list.
     */
    public List<android.util.Pair<String, JSONObject>> recentEvents = new ArrayList<>();
    /**
     * Grown by mergeAttributes, which stores the result of JsonUtils.merge. resetAttributes
     * replaces it with an empty object.
     */
    public JSONObject attributes = new JSONObject();
    public JSONObject contextData = null;
    public List<PendingTask> pendingTasks = new ArrayList<>();
    /**
     * Set by the static sendEvent(ScreenBinding) overload, which only stores the binding and sends
     * nothing.
     */
    public ScreenBinding binding = null;

    public ObservedData observedData = new ObservedData();
    public JourneyIndex journeyIndex = new JourneyIndex();

    public int sessionCount = 0;

    /** Studies known to the SDK, by id and by trigger event. */
    public StudyIndex studyIndex = new StudyIndex();
    /** True while a study modal is on screen, so that only one is shown at a time. */
    public Boolean modalShowing = false;
    /** Peek height (dp) of the study sheet in landscape; -1 keeps the sheet's default. */
    public int landscapeHeight = -1;
    /** The app's handler of CALLBACK actions, null when none is set. */
    public Listeners.CallbackListener callback = null;


    /**
     * Assigned on the first getInstance call and never cleared in this class.
     */
    public static PlotlineSdk instance;

    public static void storeValue(Context context, String key, String value) {
        KeyValueStore.put(context, key, value);
    }

    /**
     * A null object is dropped. identify and setLocale both send their data through here.
     */
    public static void sendEvent(JSONObject json) {
        if (json != null) {
            EventSender.send(json);
        }
    }

    /**
     * Creates the instance on first call and returns the same object afterwards.
     */
    public static PlotlineSdk getInstance() {
        if (instance == null)
            instance = new PlotlineSdk();
        return instance;
    }
    /**
     * The tracker is created and registered once per application, on the first call with a usable
     * context. Later calls for the same application skip this. The user manager init and the
     * identifier save below run on every call, even with a null context.
     */
    public static void initialize(final Context context, String appId, String myUserId) {
        if(context != null && context.getApplicationContext() != null
                && (getInstance().lifecycleTracker == null || getInstance().trackedApplication != context.getApplicationContext())) {
            getInstance().lifecycleTracker = new LifecycleTracker();

            // The application context is cast to Application, which
            // registerActivityLifecycleCallbacks needs below.
            Application app = (Application) context.getApplicationContext();
            getInstance().trackedApplication = app;
            // The activity that is already open when initialize runs is handed to the tracker
            // directly. Registration below covers only later lifecycle events.
            final Activity activity = ActivityUtils.getActivity(context);
            if(activity != null) {
                if(getInstance().lifecycleTracker!=null) {
                    try {
                        // Posted to the main looper so that trackActivity runs on the UI thread.
                        // Any exception it throws is printed and does not reach the caller.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                getInstance().lifecycleTracker.trackActivity(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Registers the tracker for activity callbacks from now on. A second initialize with
            // the same application skips this block, so the tracker is registered once.
            if(getInstance().lifecycleTracker!=null)
                app.registerActivityLifecycleCallbacks(getInstance().lifecycleTracker);
        }
        getInstance().getUserManager().init(context, myUserId);
        // Stored even when appId is null. The identifier save below is then skipped.
        getInstance().appId = appId;

        // Store identifiers if context available
        if (context != null && appId != null) {
            // Saves the id held by the user manager after init, not the userId field.
            UserStore.save(context, appId, getInstance().getUserManager().getUserId());
        }
        if (context != null) {
            // The start-up sync with the SDK backend: widgets written, waiting push actions sent.
            SdkSync.run(context);
        }

    }

    public static void initialize(final Context context, String appId, String myUserId, String apiUrl) {
        // Only set API URL if provided; otherwise getApiUrl falls back to the setting or the default
        if (apiUrl != null) {
            // Set before initialize runs, so the URL is already in place when the start-up sync
            // begins.
            getInstance().setApiUrl(apiUrl);
        }
        initialize(context, appId, myUserId);
    }

    /**
     * Like the two overloads below, drops a null name. This overload passes null properties along
     * with the context.
     */
    public static void trackEvent(final String name, Context context)  {
        if(name != null)
            ActivityUtils.trackEvent(name, null, context);
    }

    public static void trackEvent(final String name, JSONObject props)  {
        if(name != null)
            ActivityUtils.trackEvent(name, props);
    }

    public static void trackEvent(String name, JSONObject properties, Context context)  {
        if(name != null)
            ActivityUtils.trackEvent(name, properties, context);
    }

    /**
     * A null object is ignored. Otherwise the data goes to observedData.setJson.
     */
    public static void addObservedData(JSONObject jsonObject) {
        if(jsonObject!=null)
            getInstance().observedData.setJson(jsonObject);
    }

    public static void sendEvent(ScreenBinding binding) {
        getInstance().binding = binding;
    }

    /**
     * LifecycleTracker.init runs only when the flag is true. A null argument is stored and then
     * fails the unboxed check with a NullPointerException.
     */
    public static void setForceEnabled(Boolean forceEnabled) {
        getInstance().forceEnabled = forceEnabled;
        if (forceEnabled) {
            LifecycleTracker.init();
        }
    }

    public static void setVerbose(boolean verbose) {
        getInstance().verbose = verbose;
    }

    /**
     * A null platform is ignored, so the value stays "NATIVE" or the last one set.
     */
    public static void updatePlatform(String platform) {
        if (platform != null) {
            getInstance().setPlatform(platform);
        }
    }

    public static void setUserProfile(UserProfile userProfile) {
        getInstance().userProfile = userProfile;
    }

    /**
     * Shows a modal of sample questions on the activity resolved from the context. Nothing happens
     * when no activity can be found.
     */
    public static void showMockStudy(Context context) {
        List<Question> questions = Question.sampleQuestions();
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return;
        }
        PlotlineModal.create(activity, "mockStudy", questions, Boolean.TRUE, "Thanks for your input", Boolean.FALSE).show();
    }

    /**
     * A null locale is ignored. Otherwise the instance setLocale queues the locale event, and the
     * value is then saved in the settings store under "locale".
     */
    public static void setLocale(Context context, String locale) {
        if (locale != null) {
            getInstance().setLocale(locale);
            SettingsStore.save(context, "locale", locale);
        }
    }

        /**
         * Counts only while flushThreshold is nonzero, and tells EventCounter after each
         * increment. Any exception is swallowed, so counting never breaks the caller.
         */
        public void countEvent()  {
        try {
            if(flushThreshold != 0) {
                eventCount++;
                EventCounter.onCountChanged();
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Passes the name as given. startScreen adds the "a:" prefix before it calls this.
     */
    public static void trackScreen(final String screenName)  {
        if(screenName!=null)
            ActivityUtils.trackScreen(screenName);
    }

    /**
     * Turns debug mode off, flushes the view adapter, clears the screen target and re-initialises
     * the tracker. Last, it emits an EventBatch built on an empty JSONArray.
     */
    @Deprecated(forRemoval = true)
    public static void reset() {
        getInstance().setDebugMode(false);
        ViewAdapter.flush();
        ScreenTarget.clear();
        LifecycleTracker.init();
        EventEmitter.emit(new EventBatch(new JSONArray()));
    }

    public static void setPaused(boolean paused) {
        getInstance().setPausedState(paused);
    }

    /**
     * Stops the session but leaves it in screenSession, so the next startScreen still calls finish
     * on it.
     */
    public static void stopScreen() {
        if(getInstance().getScreenSession() != null) {
            getInstance().getScreenSession().stop();
        }
    }

    /**
     * Passes a null activity to the two-argument form.
     */
    public static void startScreen(String screenName) {
        if(screenName!=null)
            startScreen(screenName, null);
    }

    /**
     * The steps run in order: screen listeners are told of the prefixed name, the screen is
     * tracked, the old session is finished with true, then a new session starts on the given
     * activity, which may be null.
     */
    public static void startScreen(String screenName, Activity activity) {
        if (screenName != null) {
            // Screen names carry an "a:" prefix
            if (!screenName.startsWith("a:")) {
                // For example, "Home" becomes "a:Home", while "a:Home" is left as it is.
                screenName = "a:" + screenName;
            }
            getInstance().setCurrentScreen(screenName);
            trackScreen(screenName);
            if (getInstance().screenSession != null) {
                getInstance().screenSession.finish(true);
            }
            getInstance().screenSession = new ScreenSession(screenName);
            getInstance().screenSession.start(activity);
        }
    }


    /**
     * Identifies the user with the given attributes: they are merged into the SDK's attributes and
     * sent with the next flush.
     */
    public static void identify(JSONObject userAttributes) {
        if (userAttributes != null) {
            // The same object is merged into attributes and also sent as an event, so both paths
            // see identical data.
            getInstance().mergeAttributes(userAttributes);
            sendEvent(userAttributes);
        }
    }

    public void setModalShowing(Boolean modalShowing) {
        this.modalShowing = modalShowing;
    }

    public Boolean isModalShowing() {
        return modalShowing;
    }

    public int getLandscapeHeight() {
        return landscapeHeight;
    }

    public void setLandscapeHeight(int landscapeHeight) {
        this.landscapeHeight = landscapeHeight;
    }

    /**
     * Boolean.TRUE.equals returns false for a null debugMode instead of throwing.
     */
    public boolean isDebugMode() {
        return Boolean.TRUE.equals(debugMode);
    }

    public Listeners.CallbackListener getCallback() {
        return callback;
    }

    public void setCallback(Listeners.CallbackListener callback) {
        this.callback = callback;
    }

    /**
     * Replaces the object, so a reference obtained earlier from getAttributes keeps the old
     * contents.
     */
    public void resetAttributes() {
        this.attributes = new JSONObject();
    }

    /**
     * enabled and forceEnabled are unboxed by isAnyEnabled, so neither may be null when it is
     * called.
     */
    public Boolean enabled = false;
    public Boolean forceEnabled = false;
    public Boolean featureEnabled = false;
    public Boolean inAppEnabled = true;
    public Boolean sendEnabled = true;
    public Boolean paused = false;

    public boolean verbose = false;
    /**
     * The starting value of retryDelayMs, in milliseconds.
     */
    private static final long BACKOFF_BASE_MS = 500;
    /** Null until set; then getApiUrl reads the setting. */
    public String apiUrl;
    public Boolean debugMode = false;
    /**
     * -1 until setCurrentIndex stores an index.
     */
    public int currentIndex = -1;
    public String label = "";
    public String currentScreen = "";
    public String platform = "NATIVE";
    public Listeners.ScreenListener screenListener = null;
    /**
     * Keyed by a pair of strings and returned live by getFieldChanges.
     */
    public Map<android.util.Pair<String, String>, FieldChange> fieldChanges = new HashMap<>();

    public List<QueuedEvent> queuedEvents = new ArrayList<>();
    public EventBatch.Callback batchCallback = null;

    public BindingState bindingState = new BindingState();
    public BindingExecutor bindingExecutor = null;


    public void clearPendingEvents() {
        pendingEvents = new ArrayList<>();
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public void setDebugMode(Boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setCurrentScreen(String screenName) {
        currentScreen = screenName;
        // The listener is read into a local once, so a concurrent setScreenListener(null) between
        // the null check and the call cannot cause a NullPointerException.
        Listeners.ScreenListener listener = screenListener;
        if (listener != null) {
            listener.onScreenChanged(screenName);
        }
        // The single screen listener is called first, then each added listener in the order it was
        // added. Iteration runs over a snapshot, so a listener added during this loop is first
        // called on the next change.
        for (Listeners.ScreenListener added : screenNameListeners) {
            added.onScreenChanged(screenName);
        }
    }

    public void setUserTags(Set<String> userTags) {
        if (userTags != null) {
            this.userTags = userTags;
        }
    }

    public void setViewAdapter(ViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
    }

    public void setBatchCallback(EventBatch.Callback batchCallback) {
        this.batchCallback = batchCallback;
    }

    public JourneyIndex getJourneyIndex() {
        return journeyIndex;
    }

    public Set<String> getRequiredKeys() {
        return requiredKeys;
    }

    public HashMap<String, ArrayList<JSONObject>> getEventBatches() {
        return eventBatches;
    }

    public Set<String> getUserTags() {
        return userTags;
    }

    public Map<android.util.Pair<String, String>, FieldChange> getFieldChanges() {
        return fieldChanges;
    }

    public UserDatabase getDatabase() {
        return database;
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setEventBatches(HashMap<String, ArrayList<JSONObject>> eventBatches) {
        if (eventBatches != null) {
            this.eventBatches = eventBatches;
        }
    }

    /**
     * Unlike the key-set setters, this one stores null as given.
     */
    public void setQueuedEvents(List<QueuedEvent> queuedEvents) {
        this.queuedEvents = queuedEvents;
    }

    public void setAllowedKeys(Set<String> allowedKeys) {
        if (allowedKeys != null) {
            this.allowedKeys = allowedKeys;
        }
    }

    public void setFlushThreshold(int flushThreshold) {
        this.flushThreshold = flushThreshold;
    }

    public void setRetryDelayMs(long retryDelayMs) {
        this.retryDelayMs = retryDelayMs;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    /**
     * Overwrites all five fields on the existing signupData object rather than replacing the
     * object.
     */
    public void setSignupData(String name, String email, String phone, String country, String city) {
        getSignupData().setName(name);
        getSignupData().setEmail(email);
        getSignupData().setPhone(phone);
        getSignupData().setCountry(country);
        getSignupData().setCity(city);
    }

    public void setPropertyKeys(Set<String> propertyKeys) {
        if (propertyKeys != null) {
            this.propertyKeys = propertyKeys;
        }
    }

    public void setPausedState(boolean paused) {
        this.paused = paused;
    }

    public String getPlatform() {
        return platform;
    }

    /** The application whose activities the lifecycle tracker follows. */
    public Application trackedApplication;
    /** The app key the SDK was initialised with (sent with flow events); null when none was given. */
    public String appId;
    /** Screen-capture flags of the backend, by key; a key set to true turns the floating capture button on. */
    public JSONObject floatingButtonFlags;
    public boolean floatingButtonEnabled = false;
    /** Whether a flow's target element hidden under another view counts as not found. */
    public boolean coverCheckEnabled = false;
    /** The app's handler of flow redirects; null lets the SDK open the link itself. */
    public Listeners.RedirectListener redirectHandler;
    /**
     * CopyOnWriteArrayList lets addScreenNameListener run while setCurrentScreen is iterating,
     * without a ConcurrentModificationException.
     */
    private final List<Listeners.ScreenListener> screenNameListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public JSONObject getFloatingButtonFlags() {
        return floatingButtonFlags;
    }

    public void setFloatingButtonEnabled(boolean enabled) {
        floatingButtonEnabled = enabled;
    }

    public boolean isFloatingButtonEnabled() {
        return floatingButtonEnabled;
    }

    public boolean isCoverCheckEnabled() {
        return coverCheckEnabled;
    }

    public Listeners.RedirectListener getRedirectHandler() {
        return redirectHandler;
    }

    /** Adds a listener told of each later screen change, besides the screen listener. */
    public void addScreenNameListener(Listeners.ScreenListener listener) {
        screenNameListeners.add(listener);
    }

    public Set<String> getSignupKeys() {
        return signupKeys;
    }

    public List<Object> getPendingEvents() {
        return pendingEvents;
    }

    public JSONObject getContextData() {
        return contextData;
    }

    public String getTrackingMode() {
        return trackingMode;
    }

    /**
     * Unboxes paused, which setPausedState always sets from a primitive boolean.
     */
    public boolean isPaused() {
        return paused;
    }

    public Set<String> getPropertyKeys() {
        return propertyKeys;
    }

    public Boolean getSendEnabled() {
        return sendEnabled;
    }

    /**
     * flushThreshold is read once into a local. With threshold 5, eventCount 4 gives false and 5
     * or more gives true; threshold 0 always gives false.
     */
    public boolean isThresholdReached() {
        try {
            int threshold = flushThreshold;
            if (threshold != 0 && eventCount >= threshold) {
                return true;
            }
        } catch (Exception e) {
            // Ignore
        }
        return false;
    }

    public String getUserId() {
        return userId;
    }

    public void setTrackingMode(String trackingMode) {
        if (trackingMode != null) {
            this.trackingMode = trackingMode;
        }
    }

    public ViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public List<PendingTask> getPendingTasks() {
        return pendingTasks;
    }

    /**
     * The locale is stored first, then sent as a one-key JSON event. A JSONException from building
     * that event is swallowed, so the stored locale stays set.
     */
    public void setLocale(String locale) {
        this.locale = locale;
        try {
            sendEvent(new JSONObject().put("locale", locale));
        } catch (JSONException e) {
            // Ignore
        }
    }

    public LifecycleTracker getLifecycleTracker() {
        return lifecycleTracker;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns null when there is no tracker or the tracker has no current activity.
     */
    public List<Fragment> getFragments() {
        LifecycleTracker tracker = lifecycleTracker;
        if (tracker != null && tracker.getCurrentActivity() != null) {
            return lifecycleTracker.getFragments();
        }
        return null;
    }

    public BindingState getBindingState() {
        return bindingState;
    }

    public Boolean getForceEnabled() {
        return forceEnabled;
    }

    public void resetEventCount() {
        eventCount = 0;
    }

    public Boolean getInAppEnabled() {
        return inAppEnabled;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * True when either flag is true. For example, enabled false and forceEnabled true gives true.
     */
    public Boolean isAnyEnabled() {
        return enabled || forceEnabled;
    }

    public String getLabel() {
        return label;
    }

    public List<QueuedEvent> getQueuedEvents() {
        return queuedEvents;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    /**
     * Reads through getInstance, as getBindingExecutor and getUserProfile do, so any PlotlineSdk
     * object returns the singleton's value.
     */
    public ScreenBinding getBinding() {
        return getInstance().binding;
    }

    public CustomMetadata getCustomMetadata() {
        return customMetadata;
    }

    public EventBatch.Callback getBatchCallback() {
        return batchCallback;
    }

    /**
     * Gives "yes" or "no" from the active flag, which must not be null.
     */
    public String getActiveLabel() {
        if (active) {
            return "yes";
        }
        return "no";
    }

    public ScreenTarget getScreenTarget() {
        return screenTarget;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public BindingExecutor getBindingExecutor() {
        return getInstance().bindingExecutor;
    }

    /**
     * A shallow copy: changing the returned list leaves the stored one unchanged, but the
     * JSONObjects inside are shared.
     */
    public List<android.util.Pair<String, JSONObject>> getRecentEvents() {
        return new ArrayList<>(recentEvents);
    }

    public UserProfile getUserProfile() {
        return getInstance().userProfile;
    }

    public Boolean isActive() {
        return active;
    }

    public String getLocale() {
        return locale;
    }

    public SignupData getSignupData() {
        return signupData;
    }

    public long getFlushIntervalMs() {
        return flushIntervalMs;
    }

    public long getRetryDelayMs() {
        return retryDelayMs;
    }

    public Boolean getFeatureEnabled() {
        return featureEnabled;
    }

    /**
     * Null until the tracker exists and has a current activity.
     */
    public Activity getCurrentActivity() {
        LifecycleTracker tracker = lifecycleTracker;
        if (tracker != null && tracker.getCurrentActivity() != null) {
            return lifecycleTracker.getCurrentActivity();
        }
        return null;
    }

    public void clearRecentEvents() {
        recentEvents = new ArrayList<>();
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public ScreenSession getScreenSession() {
        return screenSession;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public Boolean getDebugMode() {
        return debugMode;
    }

    public Set<String> getAllowedKeys() {
        return allowedKeys;
    }

    public Set<String> getBlockedKeys() {
        return blockedKeys;
    }

    /** The URL set at init, else the setting "plotline.api.url" (a local stand-in here), else the SDK's host. */
    public String getApiUrl() {
        // An explicitly set URL always wins. setApiUrl(null) brings the property lookup back, and
        // the built-in host is used when that property is unset.
        return apiUrl != null ? apiUrl : System.getProperty("plotline.api.url", "https://api.sdk.example");
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setFlushIntervalMs(long flushIntervalMs) {
        this.flushIntervalMs = flushIntervalMs;
    }

    public void setSendEnabled(Boolean sendEnabled) {
        this.sendEnabled = sendEnabled;
    }

    public void addRecentEvent(String name, JSONObject properties) {
        try {
            android.util.Pair<String, JSONObject> pair = new android.util.Pair<>(name, properties);
            // Keep at most 100 recent events
            if (recentEvents.size() >= 100) {
                recentEvents.remove(0);
            }
            recentEvents.add(pair);
        } catch (Exception e) {
            // Failures are printed and dropped, so recording an event never throws to the caller.
            e.printStackTrace();
        }
    }

    public void setBlockedKeys(Set<String> blockedKeys) {
        if (blockedKeys != null) {
            this.blockedKeys = blockedKeys;
        }
    }

    public void setContextData(JSONObject contextData) {
        this.contextData = contextData;
    }

    public void initDatabase(Context context) {
        // The lock on the instance makes concurrent first calls build the database only once.
        // Later calls do nothing, even with a different context.
        synchronized (this) {
            if(database == null) {
                // Each migration object is given the version pair it upgrades. Together they chain
                // 1 through 6, so Room can step a stored file up one version at a time.
                Migration Migration_1_2 = new Migration1To2(1, 2);
                Migration Migration_2_3 = new Migration2To3(2, 3);
                Migration Migration_3_4 = new Migration3To4(3, 4);
                Migration Migration_4_5 = new Migration4To5(4, 5);
                Migration Migration_5_6 = new Migration5To6(5, 6);

                // Built on the application context, so the database is tied to the application
                // rather than to the activity that passed the context in.
                database = Room.databaseBuilder(
                                context.getApplicationContext(),
                                UserDatabase.class,
                                "event-db-4")
                        .addMigrations(
                                Migration_1_2,
                                Migration_2_3,
                                Migration_3_4,
                                Migration_4_5,
                                Migration_5_6
                        )
                        .build();
            }
        }
    }

    public void setInAppEnabled(Boolean inAppEnabled) {
        this.inAppEnabled = inAppEnabled;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSignupKeys(Set<String> signupKeys) {
        if (signupKeys != null) {
            this.signupKeys = signupKeys;
        }
    }

    public void setScreenListener(Listeners.ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    public void setScreenTarget(ScreenTarget screenTarget) {
        this.screenTarget = screenTarget;
    }

    public void mergeAttributes(JSONObject jsonObject) {
        // The merged result replaces the object, so references to the old attributes object are
        // not updated.
        attributes = JsonUtils.merge(attributes, jsonObject);
    }



    /** Web elements tagged from the web view bridge, keyed by (web view tag, element id) (ViewElementFinder). */
    public Map<android.util.Pair<String, String>, ElementInfo> elementRects = new HashMap<>();
    /** Tag of the web view whose elements are in elementRects. */
    public String webViewTag = "";
    /** Element ids that host a PlotlineWidget. */
    public Set<String> widgetIds = new HashSet<>();

    /**
     * Returns the live map, as getWebViewTag and getWidgetIds return their live values, so changes
     * made by callers change the SDK's state directly.
     */
    public Map<android.util.Pair<String, String>, ElementInfo> getElementRects() {
        return elementRects;
    }

    public String getWebViewTag() {
        return webViewTag;
    }

    public Set<String> getWidgetIds() {
        return widgetIds;
    }
}
