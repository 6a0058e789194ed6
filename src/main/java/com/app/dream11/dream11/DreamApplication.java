/*
 * Bootstraps each of the app's processes and then tracks app-wide lifecycle state. onCreate
 * records the launch time, publishes the static instance and branches on the process kind: the
 * main process runs the setup through ProcessHandler.start calling back onProcessStarted, and
 * unmatched processes call onProcessStarted directly. onProcessStarted initialises InstabugHelper
 * from stored preferences, registers the experiment fetch listeners and activity callbacks, then
 * builds the core and services in initCore, where markAppReady ends the synchronous part. Later,
 * the activity callbacks count started activities to send open and close events and session
 * updates. Each fetch listener copies experiment values into preference keys that later startups
 * read.
 */
package com.app.dream11.dream11;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.multidex.MultiDex;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.CodePush;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.garmeza.react.InstaBugInvocationEvent;
import com.garmeza.react.InstabugCustomTrace;
import com.app.dream11.react.LaunchAttribution;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.ActivityLifecycleObserver;
import common.ActivityTracker;
import common.AnalyticsBootstrap;
import shared.AnalyticsFactory;
import common.AppCloseEvent;
import common.AppCore;
import common.AppEventReporter;
import common.AppInfrastructure;
import common.AppOpenEvent;
import common.AppSchedulers;
import o.ApplicationHolder;
import common.AsyncPreferences;
import common.BackgroundTask;
import common.BuildFlags;
import common.BuildModeProvider;
import o.Callback2;
import common.ClockSettings;
import common.ConfigRefresher;
import common.ConfigurationChanges;
import common.CoreComponent;
import common.CoreComponentFactory;
import common.CoreComponentProvider;
import common.DefaultRenderer;
import common.DeviceInfo;
import common.DeviceInfoLoader;
import common.DeviceInfoReporter;
import common.DiagnosticsMonitor;
import common.EarlyInitializer;
import common.ErrorLogger;
import common.EventDispatcher;
import common.EventHeader;
import common.EventPayload;
import o.ExperimentManager;
import common.GlobalErrorHandler;
import javax.inject.Inject;
import melvofen.MelvofenManager;
import melvofen.MelvofenPlugins;
import o.InstabugHelper;
import common.NightModeManager;
import common.NoResult;
import io.reactivex.Observable;
import common.PerformanceTracker;
import common.PeriodicSyncObserver;
import o.PreferenceStore;
import common.ProcessHandler;
import io.reactivex.subjects.PublishSubject;
import common.ReactEventEmitter;
import o.ReactHostHolder;
import common.ReactHostInitializer;
import common.ReactHostProvider;
import common.RemoteConfigFetcher;
import o.Renderer;
import common.SettingsStore;
import common.SettingsStoreHolder;
import common.StorageManager;
import common.TaskLauncher;
import common.TimingStore;
import o.TraceLogger;
import common.ViewTagConfig;

public class DreamApplication extends Application implements CoreComponentProvider,
        ReactHostProvider, ReactMarker.MarkerListener, BuildModeProvider,
        PerformanceTracker, Callback2,
        AppEventReporter, common.DebugFlagProvider, ProcessHandler.Callback,
        o.HaptikHostApplication, shared.ReactDelegateProvider, common.ServerTimeProvider {


    /**
     * Set in onCreate and cleared in onTerminate, so every static accessor that goes through
     * getInstance returns or dereferences null outside that window.
     */
    private static DreamApplication instance;
    /** Set when the app was opened through a partner-offers deep link. */
    public static boolean alnerenOfferDeepLink;
    public static Boolean debugEnabled = false;
    /**
     * Static, so it survives across calls on the instance; false until markAppReady runs near the
     * end of initCore, and read by both isAppReady and checkAppReady.
     */
    private static boolean appReady = false;
    /**
     * Wall-clock time taken at the very start of onCreate; initCore passes it on as the launch
     * time and as the APP_LAUNCH_START timing.
     */
    public static Long launchTimeMillis = 0L;

    @Inject
    AppInfrastructure infrastructure;

    /**
     * Only flushPendingLogoutCallbacks empties this list, and only once appReady is true.
     */
    private final List<Object> pendingLogoutCallbacks = new ArrayList<>();
    /**
     * Only flushPendingInitCallbacks empties this list, and only once bundleLoaded is true.
     */
    private final List<Object> pendingInitCallbacks = new ArrayList<>();
    /**
     * A PublishSubject replays nothing, so only observers subscribed through getReadySubject
     * before markAppReady receive its single true; later subscribers should check isAppReady
     * instead.
     */
    PublishSubject<Boolean> readySubject = PublishSubject.create();
    /**
     * Set to true by onActivityCreated when no activity is started, and back to false by
     * onAllActivitiesStopped; gates the open event and the foreground session call.
     */
    private boolean appVisible;
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so it counts
     * activities currently between start and stop; zero means the app is in the background.
     */
    int activeActivityCount;
    public ActivityTracker activityTracker;
    private DefaultRenderer renderer;
    private boolean bundleLoaded = false;
    private AppCore core;
    private ReactHostProvider reactInstance;
    private CoreComponent coreComponent;
    private ActivityLifecycleObserver styleHolder;
    private StorageManager storageManager;
    private SettingsStore settingsCache;
    /**
     * Filled on the first isAnimationEnabled call and never reset, so a later change to the stored
     * flag only applies in a new process.
     */
    private Boolean animationEnabledCache = null;
    /**
     * Filled on the first isAsyncSharedPrefEnabled call and never reset for the life of the
     * process.
     */
    private Boolean asyncPrefCache = null;


    @Override
    public void onCreate() {
        // Taken before super.onCreate and every other step, so the recorded launch time covers all
        // of the application's own setup.
        launchTimeMillis = System.currentTimeMillis();
        if (BuildFlags.diagnosticsEnabled) {
            // Reading INSTANCE forces the monitor class to load and run its static initialisation
            // here, before any other setup, when the diagnostics build flag is on.
            DiagnosticsMonitor colorState = DiagnosticsMonitor.INSTANCE;
        }

        super.onCreate();
        // Published before any branching, so the static accessors already work inside
        // ProcessHandler.start and the setup that follows.
        instance = this;
        ApplicationHolder.setApplication(this);

        // Runs in every non-main process, including the ones handleSpecialProcesses then stops
        // early.
        if (!ProcessHandler.INSTANCE.isMainProcess()) {
            EarlyInitializer.init();
        }

        // Only a process that is neither the XIAOMI process, the push process nor the main process
        // gets past this check; each of those three returns here (the main process runs the setup
        // below through ProcessHandler.start), and the remaining processes run it here.
        if (handleSpecialProcesses()) return;

        // Reached only by processes that matched none of the checks in handleSpecialProcesses;
        // they load the device info themselves and run the full setup.
        onProcessStarted(this, DeviceInfoLoader.load(
                this
        ));
    }

    /**
     * The process setup: run from onCreate in the processes that set up here, and by
     * ProcessHandler.start in the main process.
     */
    @Override
    public void onProcessStarted(Application application, DeviceInfo runnable) {
        // Runs first so bug reporting is configured from the previous session's stored flags
        // before the rest of the setup can fail.
        initInstabug(runnable);
        // Registered before initCore starts the experiment manager, so a fetch that completes
        // during setup still reaches the listeners.
        registerFetchListeners();
        SoLoader.init(this, false);
        ViewTagConfig.setTagId(2131362630);
        // Created before the callbacks are registered, because every callback calls
        // activityTracker.setCurrentActivity and would otherwise dereference null.
        this.activityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        if (!BuildFlags.testMode) {
            // Skipped in test builds, so ProcessHandler then never receives the device info.
            ProcessHandler.INSTANCE.init(runnable);
        }
        initCore();
        // The 24-hour check and the two-hourly sync, whose first tick fires immediately because
        // the initial delay is 0, run off the main thread; the sync's ticks (blocking network
        // calls) come on the background pool.
        BackgroundTask.fromAction(() ->
        {
            ClockSettings.setUse24HourFormat(
                    DateFormat.is24HourFormat(this)
            );
            Observable.interval(0L, 2L, TimeUnit.HOURS, AppSchedulers.background())
                    .subscribeOn(AppSchedulers.background())
                    .subscribe(new PeriodicSyncObserver(this));
        }).
                runOn(AppSchedulers.background()).start();
        setupRxPlugins();
        TraceLogger tracer = TraceLogger.INSTANCE;
        TraceLogger.startTrace("D11_APP_CREATE");
        TraceLogger.INSTANCE.flush();
        // Drops the reference to this application that handleSpecialProcesses gave ProcessHandler,
        // now that the setup has run.
        ProcessHandler.INSTANCE.setCallback(null);

        // The config preload runs as a launched task instead of blocking the rest of
        // onProcessStarted.
        TaskLauncher.launch(() -> {
            core.getConfigManager().preload();
            return null;
        });

        // The monitor and the logger carried by the device info start only when the config manager
        // enables them, after initCore has created the core.
        if (core.getConfigManager().isMonitoringEnabled()) {
            runnable.getMonitor().start();
        }
        if (core.getConfigManager().isLoggingEnabled()) {
            runnable.getLogger().start();
        }
    }

    public void fetchInitSettings() throws Exception {
        core.getConfigManager().fetchInitSettings();
    }

    /** The server's clock as the last periodic sync learned it (the device's before that). */
    @Override
    public long serverTimeMillis() {
        return core != null ? core.getConfigManager().serverTimeMillis() : System.currentTimeMillis();
    }

    public static DreamApplication getInstance() {
        return instance;
    }

    public static Context getContextObject() {
        return getContext();
    }

    /** The app-wide event bus. */
    public org.greenrobot.eventbus.EventBus eventBus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    /** The app-wide component: the application itself (data provider, user-log callback). */
    public static DreamApplication getAppComponent() {
        return getInstance();
    }

    /** The process's features and stores (see common.AppComponent). */
    public static common.AppComponent appComponent() {
        return common.AppComponent.getInstance();
    }

    public static Context getAppContext() {
        // Returns the current activity only while it is alive and not finishing, otherwise the
        // application context; it needs activityTracker, which onProcessStarted creates.
        if (getInstance().getActivity() == null || getInstance().getActivity().isFinishing()) {
            return getInstance().getApplicationContext();
        } else {
            return getInstance().getActivity();
        }
    }

    private void initInstabug(DeviceInfo runnable) {
        try {
            PreferenceStore models = runnable.getStorage().getPreferences();
            // An absent user id reads as -1, so the map then carries the string "-1".
            String userId = models.getInt("user_id", -1) + "";

            boolean instabugEnabled = models.getBoolean("instabug_enabled", false);
            boolean bugReportingFf =
                    models.getBoolean("is_instabug_bug_reporting_ff_enabled", false);
            boolean bugReportingDrs =
                    models.getBoolean("is_instabug_bug_reporting_DRS_enabled", false);
            // Bug reporting needs both flags; the second is written by syncBugReportingFlag after
            // a fetch, so at startup the value from the previous fetch applies.
            boolean bugReportingEnabled = bugReportingFf && bugReportingDrs;
            boolean eventEnabled = models.getBoolean("is_instabug_event_enabled", false);
            boolean networkInterceptor = models
                    .getBoolean("is_instabug_network_interceptor_enabled", false);
            boolean nativeNonFatal = models
                    .getBoolean("is_instabug_native_non_fatal_enabled", false);

            AbstractMap<String, String> map = new HashMap<>();
            map.put("userId", userId);
            String codePushLabel = getCodePushLabel(models);
            InstabugHelper.INSTANCE
                    .initialize(this, "YOUR_INSTABUG_TOKEN", InstaBugInvocationEvent.NONE, map,
                            codePushLabel, eventEnabled, networkInterceptor, nativeNonFatal,
                            instabugEnabled, bugReportingEnabled);
            InstabugHelper.INSTANCE
                    .startTrace(InstabugCustomTrace.InstabugInitToReactHomeActivityOnCreate);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static String getCodePushLabel(PreferenceStore models) {
        try {
            // With the empty default, Gson's fromJson returns null, so a device with no stored
            // update info yields a null label.
            String data = models.getString("INFO_UPDATE", "");
            Gson gson = new Gson();
            CodePush codePushLabel = gson.fromJson(data, CodePush.class);
            // The stored label is passed on only when its app version equals this exact string;
            // any other or missing version gives null.
            if (codePushLabel != null && codePushLabel.getAppVersion() != null && codePushLabel.getAppVersion().equals("2.0.1")) {
                return codePushLabel.getLabel();
            } else {
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean handleSpecialProcesses() {
        // The order matters: a process that ProcessUtils.isXIAOMIProcess matches stops here
        // without any setup, before the push and main checks are tried.
        if (ProcessUtils.isXIAOMIProcess()) {
            return true;
        } else if (ProcessUtils.isPushProcess()) {
            // The push process only loads the device info and gets none of the rest of the setup.
            DeviceInfoLoader.load(
                    this
            );
            return true;
        } else if (ProcessHandler.INSTANCE.isMainProcess()) {
            // The callback is set before start so that ProcessHandler can call back
            // onProcessStarted on this instance.
            ProcessHandler.INSTANCE.setCallback(this);
            ProcessHandler.INSTANCE.start(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences sharedPreferences = super.getSharedPreferences(name, mode);
        // The flag file is never wrapped, because isAsyncSharedPrefEnabled reads it through this
        // same override via getApplicationContext; without this early return that read would
        // recurse into itself.
        if (name.equals("Dream11_RN_NodeModules_Pref")) return sharedPreferences;
        if (!isAsyncSharedPrefEnabled()) return sharedPreferences;
        // Every other preferences file is wrapped by AsyncPreferences when the stored flag is on,
        // which is the default when the flag was never written.
        return AsyncPreferences.wrap(sharedPreferences, name);
    }

    public boolean isMapEnabled() {
        return true;
    }

    @Override
    public boolean isDebugFlagEnabled() {
        return isStagingOrDebug();
    }

    public boolean isStagingOrDebug() {
        // Returns false until initCore has set core.
        return (core != null && (core.getConfigManager().isDebugEnabled() || "proProd"
                .toLowerCase().contains("staging")));
    }

    public ReactContext getReactContext() {
        // Expects ReactHostInitializer.initialize to leave reactInstance set, since the next line
        // dereferences it.
        if (reactInstance == null) {
            ReactHostInitializer.initialize(this);
        }
        return reactInstance.getReactHost().getInstanceManager().getCurrentReactContext();
    }

    /** Embedded React screens (D11ReactFragment) attach to the app's own React instance. */
    @Override
    public o.HaptikHost getHaptikHost() {
        // A new host object is created on every call; its instance manager is cast from the one
        // getReactHost returns.
        return new o.HaptikHost() {
            @Override
            public boolean isWebViewEnabled() {
                return true;
            }

            @Override
            public o.HaptikReactInstance getReactInstance() {
                return (o.HaptikReactInstance) getReactHost().getInstanceManager();
            }
        };
    }

    /** The React bridge's view of the running React context. */
    @Override
    public shared.ReactDelegate getDelegate() {
        // The method reference defers the lookup, so each use reads the React context current at
        // that moment rather than at this call.
        return this::getReactContext;
    }

    public ReactHostProvider getReactInstance() {
        return reactInstance;
    }

    public void setReactInstance(ReactHostProvider reactInstance) {
        this.reactInstance = reactInstance;
    }

    public ActivityLifecycleObserver getStyleHolder() {
        return styleHolder;
    }

    public void setStyleHolder(ActivityLifecycleObserver styleHolder) {
        this.styleHolder = styleHolder;
    }

    protected void initCore() {
        // DataHolderFactory comes first because ServiceFactory.init takes its provider, and
        // AppCore.init needs both factories built.
        DataHolderFactory.init(this);
        coreComponent = CoreComponentFactory.builder()
                .build();
        ServiceFactory.init(this,
                DataHolderFactory.getInstance().getProvider(), activityTracker);
        AppCore.init(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
        core = AppCore.getInstance();
        // The event service starts before the features and analytics below, which send events
        // through it.
        ServiceFactory.getInstance().eventServicesManager.get().getEventService().start();
        ServiceFactory.getInstance().getCoreServices();
        DataHolderFactory.getInstance().getProvider();
        initServices();
        // The main React bridge reads its data (contacts, app init, referral link, link previews,
        // language, logout) from the services now up.
        com.app.dream11.react.Dream11ReactBridge.setDataSource(new common.ReactDataSource(this));
        // The signed-in user stored on the device is the session's user, and the features are made
        // over the factories (the chat feature among them).
        o.SessionState.setUserId(core.getSessionStore().isLoggedIn()
                ? String.valueOf(core.getSessionStore().getUserId()) : "");
        // Built after SessionState has the user id, so the features see the signed-in user; an
        // empty string stands for no signed-in user.
        o.FeatureRegistry.initialize(ServiceFactory.getInstance(), DataHolderFactory.getInstance());
        // The plugin SDK (events, experiments, feature flags) on the app backend, once the
        // experiment manager it refreshes is up.
        MelvofenPlugins.install(MelvofenPlugins.appConfig());
        MelvofenManager.INSTANCE.initMelvofen(new o.DeviceModule.Device(this));

        // Analytics bootstrap runs only when both root-detection flags stored by earlier fetches
        // are true.
        if (isRootDetectionEnabled()) AnalyticsBootstrap.INSTANCE.initAnalytics();

        // The call is made only for its side effect: it creates and initialises the storage
        // manager eagerly when animation is on; otherwise that happens on the first
        // getStorageManager call.
        if (isAnimationEnabled()) getStorageManager();

        // Marked ready once the core, services and features above exist; settings loading and the
        // steps after it are not awaited.
        markAppReady();
        BackgroundTask.fromAction(()
                -> getSettingsStore().load()
        ).runOn(AppSchedulers.background()).start();

        NightModeManager.init(getRemoteConfig());
        AnalyticsFactory.getInstance().attach(this);
        // Falls back to the current time if the public launch time field was set to null.
        AnalyticsBootstrap.INSTANCE
                .setLaunchTime(launchTimeMillis == null ? "" + System.currentTimeMillis() :
                "" + launchTimeMillis);
        logTiming("APP_LAUNCH_START", launchTimeMillis);

        // Stores the current config value for the async-preferences flag; if asyncPrefCache was
        // already filled in this process, the new value only takes effect in a later process.
        persistAsyncPrefFlag();
        // A failure while reporting device info is logged and does not abort initCore.
        try {
            DeviceInfoReporter reporter = DeviceInfoReporter.INSTANCE;
            DeviceInfoReporter.report(
                    DeviceInfoLoader.load(this));
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    public StorageManager getStorageManager() {
        // Created once on first use from the core's config manager, session store and dispatcher;
        // it needs initCore to have set core.
        if (storageManager == null) {
            storageManager = new StorageManager(core.getConfigManager(), core.getSessionStore(), core.getDispatcher());
            storageManager.initialize();
        }
        return storageManager;
    }

    private static void initServices() {
        ServiceFactory.getInstance().getCoreServices().
                getExperimentServices().getExperimentManager().init();
    }

    public Boolean isAnimationEnabled() {
        // Defaults to true when the stored config has no value for the key.
        if (animationEnabledCache == null) {
            animationEnabledCache = getRemoteConfig().getBoolean("animation", true);
        }
        return animationEnabledCache;
    }

    public Boolean isRootDetectionEnabled() {
        // Both the base flag and the experiment flag written by syncRootDetectionExperiment must
        // be true; either missing counts as false.
        boolean should = getRemoteConfig().getBoolean("should_detect_rooted_device", false);
        boolean exp = getRemoteConfig().getBoolean("should_detect_rooted_device_exp", false);
        return should && exp;
    }

    public SettingsStore getSettingsStore() {
        if (settingsCache == null) {
            // Taken from SettingsStoreHolder on first use; if the holder is still null, the next
            // call looks again.
            settingsCache = SettingsStoreHolder.store;
        }
        return settingsCache;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate, so classes in secondary dex
        // files can load during process setup.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only the main process reapplies night mode and forwards the change to React.
        if (ProcessUtils.isMainProcess(getPackageName())) {

            NightModeManager
                    .from(getRemoteConfig()).apply(this);
            ConfigurationChanges.Parser parser = ConfigurationChanges.PARSER;
            HashMap<String, Serializable> map = ConfigurationChanges.Parser.toChangeMap(configuration);
            // A null change map means there is nothing to emit, and the React event is skipped.
            if (map != null) {
                ReactEventEmitter.emit(getInstance().getReactContext(),
                        "CONFIGURATION_CHANGE",
                        new EventPayload.Data.MapData(map),
                        true);
            }
        }
    }

    @Override
    public CoreComponent provideCoreComponent() {
        return coreComponent;
    }

    public static Context getContext() {
        return getInstance();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // After this, getInstance and every static accessor built on it return or dereference
        // null.
        instance = null;
    }

    public static DownloadManager getDownloadManager() {
        // Looks up the system download service through the live instance, so it needs onCreate to
        // have run.
        return (DownloadManager) getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void setupRxPlugins() {
        // The handler is installed only while GlobalErrorHandler is unlocked; once locked, the
        // lockdown is only logged.
        if (!GlobalErrorHandler.isLocked()) {
            GlobalErrorHandler.setHandler(ex -> {

            });
        } else {
            ErrorLogger.logMessage("RxJavaPlugins LockDown");
        }
    }

    public Renderer getRenderer() {
        // Created lazily on the first call and reused afterwards.
        if (renderer == null) {
            renderer = new DefaultRenderer();
        }
        return renderer;
    }


    public boolean isAppReady() {
        return appReady;
    }

    public static boolean checkAppReady() {
        return appReady;
    }

    private void markAppReady() {
        // The flag is set before emitting, so subscribers that check isAppReady see true, and
        // before the flush, which checks it.
        appReady = true;
        readySubject.onNext(true);
        flushPendingLogoutCallbacks();
    }

    public AppCore getCore() {
        return core;
    }

    public DeviceInfo getDeviceInfo() {
        return DataHolderFactory.getInstance().getProvider().getDevice();
    }

    public IAppDataProvider getDataProvider() {
        return DataHolderFactory.getInstance().getProvider();
    }

    public PreferenceStore getRemoteConfig() {
        return getDeviceInfo().getStorage().getPreferences();
    }

    /** The server config as the request headers read it. */
    public o.ConfigProvider getConfigProvider() {
        return new o.ConfigProvider(getRemoteConfig());
    }


    public void flushPendingLogoutCallbacks() {
        if (isAppReady()) {
            // Queued entries are discarded without being run.
            for (Object callback : pendingLogoutCallbacks) {
            }
            pendingLogoutCallbacks.clear();
        }
    }

    public Observable<Boolean> getReadySubject() {
        return readySubject;
    }

    public boolean hasActiveActivities() {
        // True while at least one activity is between onActivityStarted and onActivityStopped.
        return activeActivityCount > 0;
    }

    public Activity getActivity() {
        // Whatever activity the lifecycle callbacks last recorded, which may be finishing or null.
        return activityTracker.getCurrentActivity();
    }

    @Override
    public boolean isTestMode() {
        return BuildFlags.testMode;
    }

    @Override
    public boolean isReleaseMode() {
        return BuildFlags.releaseMode;
    }

    private void recordImpressionSession() {
        // Writes the timestamp each time a start brings the count to one, such as returning from
        // the background; moving between two activities never hits one, since the new one starts
        // before the old one stops.
        if (activeActivityCount == 1) {
            getRemoteConfig()
                    .putString("impression_session", System.currentTimeMillis() + "");
        }
    }

    private void trackFirstActivity() {
        // On a cold start onActivityCreated has already set appVisible, so the open event fires
        // only when a start brings the count to one after onAllActivitiesStopped cleared
        // appVisible and no activity was created since.
        if (!appVisible && activeActivityCount == 1) {
            TaskLauncher.launch(DreamApplication::trackAppLaunch);
        }
    }

    public static NoResult trackAppLaunch() {
        EventDispatcher tree = ServiceFactory
                .getInstance().getCoreServices().getEventDispatcher();
        // Sent only to the in-house tracker, with a header built from the dispatcher's event
        // source and the current event context.
        tree.dispatch(new AppOpenEvent(new EventHeader(tree.getEventSource()), null, null),
                ServiceFactory.getInstance().getCoreServices().getEventContextProvider().getEventContext(),
                Collections.singletonList(EventTracker.IN_HOUSE));
        return NoResult.INSTANCE;
    }

    private void onAllActivitiesStopped() {
        // Acts only when the count has just reached zero: it sends the close event, tells the
        // session tracker and clears appVisible.
        if (!hasActiveActivities()) {
            TaskLauncher.launch(DreamApplication::trackAppBackground);
            ServiceFactory.getInstance().getSessionServices().
                    getSessionManager().getTracker().onAppBackground();
            appVisible = false;
        }
    }

    public static NoResult trackAppBackground() {
        EventDispatcher tree = ServiceFactory
                .getInstance().getCoreServices().getEventDispatcher();
        tree.dispatch(new AppCloseEvent(new EventHeader(tree.getEventSource()), null),
                ServiceFactory.getInstance().getCoreServices().getEventContextProvider().getEventContext(),
                Collections.singletonList(EventTracker.IN_HOUSE));
        return NoResult.INSTANCE;
    }

    public boolean isBundleLoaded() {
        return bundleLoaded;
    }


    @Override
    public void logMarker(ReactMarkerConstants name, String tag, int instanceKey) {
        // Marks the start of running the JS bundle in the trace log, InstabugHelper and the timing
        // store.
        if (ReactMarkerConstants.RUN_JS_BUNDLE_START.equals(name)) {
            TraceLogger tracer = TraceLogger.INSTANCE;
            TraceLogger tracer1 = TraceLogger.INSTANCE;
            TraceLogger.startTrace("RUN_JS_BUNDLE_START");
            InstabugHelper.INSTANCE.startTrace(InstabugCustomTrace.BundleLoadTime);
            logTiming("LOADTIME_BUNDLE_START", System.currentTimeMillis());
        }

        if (ReactMarkerConstants.RUN_JS_BUNDLE_END.equals(name)) {
            TraceLogger tracer = TraceLogger.INSTANCE;
            TraceLogger tracer1 = TraceLogger.INSTANCE;
            TraceLogger.startTrace("RUN_JS_BUNDLE_END");
            InstabugHelper.finishTrace(InstabugCustomTrace.BundleLoadTime);
            logTiming("LOADTIME_BUNDLE_END", System.currentTimeMillis());
            // The loaded flag and the flush run together in one launched block, so the flush sees
            // bundleLoaded already set.
            TaskLauncher.launchBlock(() -> {
                bundleLoaded = true;
                flushPendingInitCallbacks();
                return null;
            });
            // The listener removes itself after the bundle end, so later React markers no longer
            // reach logMarker.
            ReactMarker.removeListener(this);
        }
    }

    @Override
    public void logTiming(String metricName, long elapsedTime) {
        // Stored as a string; callers pass either a timestamp or a duration under the metric name.
        TimingStore.INSTANCE.record(metricName, elapsedTime + "");
    }

    @Override
    public ReactHostHolder getReactHost() {
        // Initialises the React host on first use, like getReactContext, and expects reactInstance
        // to be set afterwards.
        if (reactInstance == null) {
            ReactHostInitializer.initialize(this);
        }
        return reactInstance.getReactHost();
    }

    public void flushPendingInitCallbacks() {
        // Does nothing until logMarker has seen the bundle end and set bundleLoaded.
        if (isBundleLoaded()) {
            // Queued entries are discarded without being run.
            for (Object callback : pendingInitCallbacks) {
            }
            pendingInitCallbacks.clear();
        }
    }

    @Override
    public long getCurrentTimeMillis() {
        return ClockSettings.currentTimeMillis();
    }

    @Override
    public void markTrace(String string) {
        TraceLogger tracer = TraceLogger.INSTANCE;
        // Records the marker with the current wall-clock time as its value.
        TraceLogger.addTrace(string, System.currentTimeMillis() + "");
    }

    @Override
    public void handleEvent(String event) {
        try {
            // Failures from the config manager are logged, not thrown to the caller.
            core.getConfigManager().handleEvent(event);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onResult(String result) {
        markTrace(result);
    }

    @Override
    public void logException(Exception exception) {
        ErrorLogger.logException(exception);
    }

    @Override
    public void trackComponentEvent(String column, HashMap<String, Object> map) {
        // An empty event name is replaced by ComponentLoaded; a null name would throw here.
        if (column.isEmpty()) {
            column = "ComponentLoaded";
        }
        // Copied into a final local so the lambda below can capture it, since column may be
        // reassigned above.
        String finalColumn = column;
        TaskLauncher.launch(() -> {

            NewEvents eventBuilder = new NewEvents(finalColumn,
                    EventCategory.$UNKNOWN);
            EventDispatcher tree = ServiceFactory.getInstance().
                    getCoreServices().getEventDispatcher();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // Each key is cast to String and each value sent as its toString, so a null value
                // throws inside the launched task and that event is not sent.
                eventBuilder.addProperty((String) entry.getKey(), entry.getValue().toString());
            }
            tree.send(eventBuilder, ServiceFactory.getInstance().
                    getCoreServices().getEventContextProvider().getEventContext(), EventTracker.IN_HOUSE);
            return NoResult.INSTANCE;
        });
    }

    private void trackForegroundSession() {
        // Runs after trackFirstActivity in onActivityStarted, so on a cold start, where appVisible
        // is already true, the first start reaches onAppForeground.
        if (appVisible && activeActivityCount == 1) {
            ServiceFactory.getInstance().getSessionServices().
                    getSessionManager().getTracker().onAppForeground();
        }
    }

    private void persistAsyncPrefFlag() {
        // Copies the config store's value into the flag file that isAsyncSharedPrefEnabled reads
        // on later launches.
        boolean isEnabled = ServiceFactory.getInstance().appService.get().getConfigStore().getBoolean("is_async_shared_pref_enabled");

        SharedPreferences sharedPreferences =
                getApplicationContext().getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_async_shared_pref_enabled", isEnabled);
        // apply writes the flag to disk asynchronously and does not report failures.
        editor.apply();
    }

    public boolean isCertificateTransparencyEnabled() {
        return checkCertificateTransparency();
    }


    private boolean checkCertificateTransparency() {
        // Both keys must be true; the experiment key is written by syncCertificateTransparencyFlag
        // after each fetch.
        boolean should = getRemoteConfig()
                .getBoolean("should_enable_certificate_transparency", false);
        boolean ctExp = getRemoteConfig()
                .getBoolean("certificate_transparency_experiment_enabled", false);
        return should && ctExp;
    }

    private void registerFetchListeners() {
        ExperimentManager.getFetchNotifier()
                .addListener(fetchStatus -> {
                    syncCertificateTransparencyFlag();
                    syncBugReportingFlag();
                    syncRootDetectionExperiment();
                    syncSsoFlag();
                    syncAlraLinFlag();
                    handleFetchResult(fetchStatus);
                    RemoteConfigFetcher.notifyFetchStatus(fetchStatus);
                });

        RemoteConfigFetcher
                .getFetchNotifier().addListener(fetchStatus -> {
                    syncCertificateTransparencyFlag();
                    syncBugReportingFlag();
                    syncRootDetectionExperiment();
                    syncSsoFlag();
                    syncAlraLinFlag();
                    handleFetchResult(fetchStatus);
                    RemoteConfigFetcher.notifyFetchStatus(fetchStatus);
                });
    }

    private static void handleFetchResult(String fetchStatus) {
        // Only the status string fetchSuccess triggers a config refresh; any other status is just
        // passed on.
        if (fetchStatus.equals("fetchSuccess")) {
            TaskLauncher.launchBlock(() -> {
                ConfigRefresher.refresh();
                return null;
            });
        }
    }

    private void syncCertificateTransparencyFlag() {
        // The should_enable_doput experiment's show variable, false by default, is what drives the
        // certificate transparency flag.
        boolean isDOPutEnabled = ServiceFactory.getInstance()
                .getCoreServices().getExperimentServices().getExperimentManager()
                .getBooleanVariable("should_enable_doput", "show",
                        false);
        getRemoteConfig().putBoolean("certificate_transparency_experiment_enabled",
                isDOPutEnabled);
    }

    private void syncRootDetectionExperiment() {
        // Stored under the same key that isRootDetectionEnabled reads, so the next startup applies
        // it.
        boolean isRootedDeviceEnabled = ServiceFactory.getInstance()
                .getCoreServices().getExperimentServices().getExperimentManager()
                .getBooleanVariable("should_detect_rooted_device_exp",
                        "isRootedDeviceEnabled",
                        false);
        getRemoteConfig().putBoolean("should_detect_rooted_device_exp",
                isRootedDeviceEnabled);
    }

    private void syncBugReportingFlag() {
        // Stored under the key that initInstabug combines with the feature flag on the next
        // launch.
        boolean isReportingBugsEnabled = ServiceFactory.getInstance()
                .getCoreServices().getExperimentServices().getExperimentManager()
                .isEnabled("is_instabug_bug_reporting_enabled");
        getRemoteConfig().putBoolean("is_instabug_bug_reporting_DRS_enabled",
                isReportingBugsEnabled);
    }

    /**
     * Writes the experiment into the key the token-sharing provider (DataShareService) reads, as
     * that provider may answer before the app's services are up.
     */
    private void syncSsoFlag() {
        boolean isSsoEnabled = ServiceFactory.getInstance()
                .getCoreServices().getExperimentServices().getExperimentManager()
                .isEnabled("is_sso_enabled");
        getRemoteConfig().putBoolean("is_sso_enabled", isSsoEnabled);
    }

    /**
     * Writes the experiment into the deposit switch that JS initAlraLin reads (DepositFeature), so
     * the payments SDK is initialised only for users the server switches it on for.
     */
    private void syncAlraLinFlag() {
        boolean isAlraLinEnabled = ServiceFactory.getInstance()
                .getCoreServices().getExperimentServices().getExperimentManager()
                .isEnabled(common.DepositFeature.KEY_ALRALIN_ENABLED);
        // Unlike the other sync steps, this one writes into the deposit feature rather than the
        // stored preferences.
        common.AppComponent.getInstance().getDepositFeature().setAlraLinEnabled(isAlraLinEnabled);
    }

    private Boolean isAsyncSharedPrefEnabled() {
        // Reads the flag file through the override above, which returns it unwrapped; true when
        // the flag was never written.
        if (asyncPrefCache == null) {
            asyncPrefCache = getApplicationContext()
                    .getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE)
                    .getBoolean("is_async_shared_pref_enabled", true);
        }
        return asyncPrefCache;
    }

    /**
     * Created when the application object is constructed, but registered only in onProcessStarted,
     * so processes that skip that setup never receive these callbacks.
     */
    private final android.app.Application.ActivityLifecycleCallbacks lifecycleCallbacks = new android.app.Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityTracker.setCurrentActivity(activity);
            // The first activity created while none is started marks the app visible and records
            // that activity's intent data as the launch attribution.
            if (!hasActiveActivities()) {
                setActivityFlag(DreamApplication.this, true);
                LaunchAttribution.record(activity.getIntent().getData());
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityTracker.setCurrentActivity(activity);
            // The count rises before the three checks below, so a start from the background is
            // seen as count one.
            activeActivityCount++;
            recordImpressionSession();
            trackFirstActivity();
            trackForegroundSession();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityTracker.setCurrentActivity(activity);
            // The style holder is null unless setStyleHolder was called, and then each callback
            // skips it.
            if (styleHolderOf(DreamApplication.this) != null) {
                styleHolderOf(DreamApplication.this).onResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (styleHolderOf(DreamApplication.this) != null) {
                styleHolderOf(DreamApplication.this).onPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count falls before onAllActivitiesStopped checks it, so stopping the last
            // activity sees zero.
            activeActivityCount--;
            onAllActivitiesStopped();
            if (styleHolderOf(DreamApplication.this) != null) {
                styleHolderOf(DreamApplication.this).onStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Static accessor used by the anonymous callbacks to read the style holder field.
     */
    static ActivityLifecycleObserver styleHolderOf(DreamApplication app) {
        return app.styleHolder;
    }

    /**
     * Static setter used by onActivityCreated to mark the app visible.
     */
    static void setActivityFlag(DreamApplication app, boolean value) {
        app.appVisible = value;
    }
}
