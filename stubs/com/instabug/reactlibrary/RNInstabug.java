// Stand-in for Instabug's RNInstabug (React Native entry point): plain, reports nothing anywhere; only the members this app calls.
package com.instabug.reactlibrary;

import android.app.Application;

import com.instabug.library.invocation.InstabugInvocationEvent;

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
         * activities and the session lifecycle, asks for the app version's first-seen time, starts the early-crash module (cached crashes saved and sent, or cleared
         * when crash reporting is off), the feature-module plugins and the APM app flows.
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
            com.instabug.commons.ModuleLifecycle earlyCrashes = new com.instabug.early_crash.EarlyCrashHandler();
            earlyCrashes.attachContext(application);
            earlyCrashes.startAnr(application);
            // the feature modules present in the app (background ANRs) are loaded and started
            com.instabug.library.core.plugin.PluginRegistry.startPlugins(application);
            // APM app flows: flows left from earlier launches are dropped, and app state and session
            // tracking start when app flows are enabled.
            com.instabug.apm.appflow.manager.AppFlowActions appFlows = com.instabug.apm.appflow.di.AppFlowServiceLocator.INSTANCE.getManager();
            if (appFlows != null) {
                appFlows.onAppLaunch();
                appFlows.startTrackingIfEnabled();
            }
        }
    }
}
