package com.ixtelin.androidsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;
import com.ixtelin.androidsdk.core.pluginmanager.IxtelinPlugin;
import com.ixtelin.androidsdk.core.utils.BidiEvents;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.core.utils.network.IxtelinNetworkCallback;
import com.ixtelin.androidsdk.core.utils.network.NetworkClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Core of the engagement SDK: holds the app context and id, the event bus (listeners by event type),
 * main/background dispatch, its preferences and files folder, and the host framework flags.
 */
public final class SDKController {
    private static final String TAG = "SDKController";
    private static final String PREFS = "ixtelin_sdk_prefs";
    private static volatile SDKController instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final Map<String, List<EventListener>> listeners = new HashMap<>();
    private Context context;
    private String applicationId;
    private boolean rnApp;
    private boolean flutter;
    private NetworkClient networkClient;
    private String sessionId;
    private final DateTimeUtils dateTimeUtils = new DateTimeUtils();
    private final Map<String, BidiEvents> bidiEvents = new HashMap<>();
    private final JSONObject userAttributes = new JSONObject();
    private final JSONObject sessionAttributes = new JSONObject();

    /** Dates as the SDK stores them (per-day counters). */
    public static final class DateTimeUtils {
        public String getDateString(Date date) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        }
    }

    private SDKController() {
    }

    public static SDKController getInstance() {
        if (instance == null) {
            synchronized (SDKController.class) {
                if (instance == null) {
                    instance = new SDKController();
                }
            }
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    /** Forgets the initialisation so that initialize can run again. */
    public static synchronized void resetInitialization() {
        SDKController current = instance;
        if (current != null) {
            current.applicationId = null;
            synchronized (current.listeners) {
                current.listeners.clear();
            }
        }
    }

    /** The SDK's plugins an app can ship, by class name (push); one the app lacks is skipped. */
    private static final String[] PLUGINS = {"com.ixtelin.androidsdk.plugins.push.v2.PushPlugin"};
    private final List<IxtelinPlugin> plugins = new CopyOnWriteArrayList<>();

    /** Keeps the app's context and id, then registers and initialises the plugins of the app. */
    public void initialize(Context context, String applicationId) {
        this.context = context.getApplicationContext();
        this.applicationId = applicationId;
        plugins.clear();
        for (String name : PLUGINS) {
            try {
                IxtelinPlugin plugin = (IxtelinPlugin) Class.forName(name).getDeclaredConstructor().newInstance();
                plugins.add(plugin);
                plugin.initialize(this.context);
            } catch (ClassNotFoundException e) {
                // the plugin isn't part of this app
            } catch (ReflectiveOperationException | RuntimeException e) {
                Logger.e(TAG, "Couldn't start plugin " + name, e);
            }
        }
    }

    public List<IxtelinPlugin> getPlugins() {
        return new ArrayList<>(plugins);
    }

    public boolean isInitialized() {
        return context != null && applicationId != null;
    }

    public Context getContext() {
        return context;
    }

    public String getApplicationID() {
        return applicationId;
    }

    public void setRNApp(boolean rnApp) {
        this.rnApp = rnApp;
    }

    public boolean isRNApp() {
        return rnApp;
    }

    public void setFlutter(boolean flutter) {
        this.flutter = flutter;
    }

    public boolean isFlutter() {
        return flutter;
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    /** The SDK's files folder, ending with a separator. */
    public String getFilesDirPath() {
        if (context == null) {
            return "";
        }
        File dir = new File(context.getFilesDir(), "ixtelin");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public void dispatchToMainThread(Runnable task) {
        mainHandler.post(task);
    }

    public void dispatchToMainThread(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void dispatchToBackgroundThread(Runnable task) {
        background.execute(task);
    }

    /** Runs the task on the background thread after the delay (0 runs it as soon as possible). */
    public void dispatchToBackgroundThread(final Runnable task, long delayMillis) {
        if (delayMillis <= 0) {
            background.execute(task);
        } else {
            mainHandler.postDelayed(() -> background.execute(task), delayMillis);
        }
    }

    /** Registers a two-way channel (e.g. to a Flutter host) under its name; a later one replaces it. */
    public void registerForBidiEvents(String name, BidiEvents events) {
        synchronized (bidiEvents) {
            bidiEvents.put(name, events);
        }
    }

    /** The two-way channel registered under the name, or null. */
    public BidiEvents getBidiEventsWithName(String name) {
        synchronized (bidiEvents) {
            return bidiEvents.get(name);
        }
    }

    /** A copy of the user's attributes, as given through the user events (setUserCustomInfo ...). */
    public JSONObject getUserAttributes() {
        synchronized (userAttributes) {
            return copy(userAttributes);
        }
    }

    /** A copy of this session's attributes. */
    public JSONObject getSessionAttributes() {
        synchronized (sessionAttributes) {
            return copy(sessionAttributes);
        }
    }

    private static JSONObject copy(JSONObject source) {
        try {
            return new JSONObject(source.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public DateTimeUtils getDateTimeUtils() {
        return dateTimeUtils;
    }

    /** GETs the url on the SDK's network thread; the callback gets the response (code -1 on failure). */
    public void getDataFromServer(String url, IxtelinNetworkCallback callback) {
        synchronized (this) {
            if (networkClient == null) {
                if (context == null) {
                    Logger.e(TAG, "Not initialised, request dropped: " + url, null);
                    return;
                }
                networkClient = new NetworkClient();
                networkClient.initialize(context);
            }
        }
        networkClient.get(url, callback);
    }

    /** POSTs the data to the url on the SDK's network thread; the callback may be null. */
    public void postDataToServer(String data, String url, IxtelinNetworkCallback callback) {
        synchronized (this) {
            if (networkClient == null) {
                if (context == null) {
                    Logger.e(TAG, "Not initialised, request dropped: " + url, null);
                    return;
                }
                networkClient = new NetworkClient();
                networkClient.initialize(context);
            }
        }
        networkClient.post(url, data, callback);
    }

    /**
     * URL of the named SDK service: the one the SDK's config stored under that name, else the
     * SDK server's base URL, a setting (system property "ixtelin.server.url", by default the app's
     * configured backend).
     */
    public String getServicePathFor(String name) {
        String stored = getString("service_" + name, null);
        if (stored != null && !stored.isEmpty()) {
            return stored;
        }
        String base = System.getProperty("ixtelin.server.url");
        if (base == null || base.trim().isEmpty()) {
            base = o.BackendSettings.baseUrl();
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /** Seconds since the epoch, the SDK's tick. */
    public long getCurrentTime() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Id of this app session, made on first use. */
    public synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = java.util.UUID.randomUUID().toString();
        }
        return sessionId;
    }

    public void registerToEvent(String eventType, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(eventType);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(eventType, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void deregisterFromEvent(String eventType, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(eventType);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /** Hands the event to every listener of its type, on the background thread. */
    public void dispatchEvent(final BaseIxtelinEvent event) {
        if (event == null) {
            return;
        }
        if ("user_events".equals(event.getEventType()) && event.getJSONData() != null) {
            // user events carry the user's attributes; the latest value of each one is kept
            JSONObject info = event.getJSONData().optJSONObject("additional_info");
            if (info != null) {
                synchronized (userAttributes) {
                    for (java.util.Iterator<String> keys = info.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        try {
                            userAttributes.put(key, info.opt(key));
                        } catch (JSONException ignored) {
                            // keys are non-null
                        }
                    }
                }
            }
        }
        final List<EventListener> targets;
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event.getEventType());
            targets = list == null ? new ArrayList<EventListener>() : new ArrayList<>(list);
        }
        for (final EventListener listener : targets) {
            dispatchToBackgroundThread(() -> {
                try {
                    listener.onEvent(event);
                } catch (RuntimeException e) {
                    logException(TAG, e);
                }
            });
        }
    }

    public void logException(String tag, Throwable error) {
        Logger.e(tag, error == null ? "unknown error" : error.getMessage(), error);
    }

    public void registerForActivityCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(callbacks);
        }
    }
}
