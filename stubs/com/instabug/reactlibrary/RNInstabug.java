// Stand-in for Instabug's RNInstabug (React Native entry point) and the SDK core it builds: plain, reports
// nothing anywhere; only the members this app calls. At start it fetches the SDK's features from the
// crash reporter's backend and posts them on the core event bus.
package com.instabug.reactlibrary;

import android.app.Application;

import com.instabug.apm.appflow.di.AppFlowServiceLocator;
import com.instabug.apm.appflow.manager.AppFlowActions;
import com.instabug.apm.configuration.ApmConfigurationListener;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.configuration.ApmSettings;
import com.instabug.apm.di.ApmDependencyRegistry;
import com.instabug.commons.ModuleLifecycle;
import com.instabug.crash.di.CrashServiceLocator;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class RNInstabug {
    private RNInstabug() {
    }

    private static Application lifecycleApplication;

    /**
     * Once per application: the activity counter first, then the v3 session observer, which turns
     * activity and memory callbacks into foreground and background session events.
     */
    private static synchronized void registerSessionLifecycle(Application application) {
        if (lifecycleApplication == application) {
            return;
        }
        lifecycleApplication = application;
        com.instabug.library.tracking.ActivityCounter.Companion.get();
        application.registerActivityLifecycleCallbacks(com.instabug.library.sessionV3.manager.SessionLifecycleObserver.INSTANCE);
        application.registerComponentCallbacks(com.instabug.library.sessionV3.manager.SessionLifecycleObserver.INSTANCE);
    }

    public static final class Builder {
        private final Application application;
        private final String token;
        private InstabugInvocationEvent[] invocationEvents = new InstabugInvocationEvent[0];
        private String codePushVersion;

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.invocationEvents = events;
            return this;
        }

        public Builder setCodePushVersion(String codePushVersion) {
            this.codePushVersion = codePushVersion;
            return this;
        }

        /**
         * Builds the SDK core: records the application, marks the SDK enabled, follows the
         * activities and the session lifecycle, asks for the app version's first-seen time, starts the
         * crash module's handlers (early crashes: cached crashes saved and sent, or cleared when crash
         * reporting is off; background ANRs), the feature-module plugins and the APM app flows, then
         * fetches the features.
         */
        public void build() {
            com.instabug.library.InstabugStateProvider.getInstance().setState(com.instabug.library.InstabugState.BUILDING);
            com.instabug.library.Instabug.setApplicationContext(application);
            com.instabug.early_crash.di.EarlyCrashLocator.INSTANCE.init(application);
            com.instabug.library.tracking.InstabugInternalTrackingDelegate.getInstance();
            registerSessionLifecycle(application);
            com.instabug.library.InstabugStateProvider.getInstance().setState(com.instabug.library.InstabugState.ENABLED);
            // the core's start-up request: when this app version was first seen (sent with crash reports)
            com.instabug.library.firstseen.FirstSeenManager.getInstance().fetchFirstSeenIfNeeded(false);
            startCrashHandlers(application);
            // the feature modules present in the app (surveys) are loaded and started
            com.instabug.library.core.plugin.PluginRegistry.startPlugins(application);
            // APM app flows: flows left from earlier launches are dropped, and app state and session
            // tracking start when app flows are enabled.
            com.instabug.apm.appflow.manager.AppFlowActions appFlows = com.instabug.apm.appflow.di.AppFlowServiceLocator.INSTANCE.getManager();
            if (appFlows != null) {
                appFlows.onAppLaunch();
                appFlows.startTrackingIfEnabled();
            }
            fetchFeatures();
        }
    }

    private static boolean coreEventsSubscribed;

    /**
     * The crash module's handlers (CrashServiceLocator: early crashes, background ANRs ...), driven as
     * the module drives them when the SDK is built: context, start, then the session the build starts.
     * Each handler, and APM's app-flow configuration, gets the core events from the bus (once per process);
     * a started core session starts APM's session.
     */
    private static synchronized void startCrashHandlers(Application application) {
        List<ModuleLifecycle> handlers = CrashServiceLocator.getCrashHandlers();
        if (!coreEventsSubscribed) {
            coreEventsSubscribed = true;
            for (ModuleLifecycle handler : handlers) {
                IBGCoreEventPublisher.subscribe(event -> {
                    handler.onSdkCoreEvent(event);
                    return Unit.INSTANCE;
                });
            }
            IBGCoreEventPublisher.subscribe(event -> {
                if (event instanceof IBGSdkCoreEvent.FeaturesFetched) {
                    applyApmFeatures(((IBGSdkCoreEvent.FeaturesFetched) event).getResponse());
                } else if (event instanceof IBGSdkCoreEvent.V3Session.V3SessionStarted) {
                    ApmDependencyRegistry.getSessionHandler().startSession(InstabugCore.getRunningSession());
                }
                return Unit.INSTANCE;
            });
        }
        for (ModuleLifecycle handler : handlers) {
            handler.attachContext(application);
        }
        for (ModuleLifecycle handler : handlers) {
            handler.startAnr(application);
        }
        for (ModuleLifecycle handler : handlers) {
            handler.onStart();
        }
    }

    /**
     * The core's start-up request for the SDK's features (GET /features); the answer goes on the core
     * event bus as FeaturesFetched, followed by NetworkActivated (the backend was reached).
     */
    private static void fetchFeatures() {
        Request request = new Request.Builder().endpoint("/features").method("GET").build();
        new NetworkManager().doRequest("CORE", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                IBGCoreEventPublisher.post(new IBGSdkCoreEvent.FeaturesFetched(String.valueOf(response.getResponseBody())));
                IBGCoreEventPublisher.post(IBGSdkCoreEvent.NetworkActivated.INSTANCE);
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.e("IBG-Core", "Couldn't fetch the features", error);
            }
        });
    }

    /**
     * APM's share of the features: its "apm" section turns APM on or off and carries the app flows'
     * "traces" settings, which the app-flow configuration adapter applies; app flow tracking is then
     * refreshed.
     */
    private static void applyApmFeatures(String features) {
        JSONObject apm;
        try {
            apm = new JSONObject(features).optJSONObject("apm");
        } catch (JSONException e) {
            InstabugSDKLogger.e("IBG-APM", "Couldn't read the features", e);
            return;
        }
        boolean enabled = apm != null && apm.optBoolean("enabled", false);
        JSONObject traces = apm == null ? null : apm.optJSONObject("traces");
        ApmConfigurations settings = ApmDependencyRegistry.getApmConfigurationProvider();
        ApmSettings.set(settings, "ApmEnabled", enabled);
        ApmSettings.set(settings, "ApmFeatureEnabled", enabled);
        ApmSettings.set(settings, "AppFlowEnabled", traces != null && traces.optBoolean("enabled", false));
        ApmConfigurationListener appFlowConfig = AppFlowServiceLocator.INSTANCE.getConfigurationAdapter();
        if (appFlowConfig != null) {
            appFlowConfig.applyJson(apm != null ? apm : new JSONObject());
        }
        AppFlowActions appFlows = AppFlowServiceLocator.INSTANCE.getManager();
        if (appFlows != null) {
            appFlows.refreshTracking();
        }
    }
}
