/*
 * Routes public flow calls onto a provided executor, where each call fetches a fresh use case from
 * its provider and runs it with the FlowInput or with Unit. It also toggles app-state tracking.
 * When configuration enables traces, it registers the session observer, an app-state listener and
 * a session readiness handler; when it does not, refreshTracking detaches all three and runs the
 * disabled use case. The appStateListener and sessionReadinessHandler fields record what is
 * currently attached, so stopping can detach exactly that. loadSessionData is the one blocking
 * entry point; every other public method returns as soon as its task is queued.
 */
package com.instabug.apm.appflow.manager;

import com.instabug.apm.appStateDispacher.AppStateEventDispatcher;
import com.instabug.apm.appStateDispacher.AppStateEventListener;
import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.usecases.AppFlowAction;
import com.instabug.apm.common.concurrent.CrashReporter;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.handler.session.SessionListener;
import com.instabug.apm.handler.session.SessionObserverRegistry;
import com.instabug.apm.model.FlowInput;
import com.instabug.apm.v3_session_data_readiness.ApmSessionLazyDataProvider;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessListener;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessManager;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppFlowManager implements AppFlowActions, SessionDataReadinessListener {
    private final AppStateEventDispatcher appStateDispatcher;
    /**
     * Non-null only while a listener is attached to appStateDispatcher; it also serves as the
     * guard that keeps startAppStateTracking from creating a second listener.
     */
    private AppStateEventListener appStateListener;
    private final DependencyProvider appStateListenerProvider;
    private final DependencyProvider appLaunchUseCaseProvider;
    private final AppFlowConfigStore configurationProvider;
    private final DependencyProvider disabledUseCaseProvider;
    private final DependencyProvider endFlowUseCaseProvider;
    private final DependencyProvider executorProvider;
    private final ApmSessionLazyDataProvider sessionLazyDataProvider;
    /**
     * The handler currently registered with sessionLazyDataProvider, or null when none is
     * registered.
     */
    private SessionDataReadinessManager sessionReadinessHandler;
    private final SessionListener sessionObserver;
    private final DependencyProvider sessionReadinessProvider;
    private final DependencyProvider setFlowAttributeUseCaseProvider;
    private final DependencyProvider startFlowUseCaseProvider;

    /**
     * Stores providers rather than built objects, so use cases, listeners and the executor are
     * obtained when needed, not at construction.
     */
    public AppFlowManager(DependencyProvider startAppFlowUseCaseProvider, DependencyProvider endAppFlowUseCaseProvider, DependencyProvider setFlowAttributeUseCaseProvider, DependencyProvider appFlowDisabledUseCaseProvider, DependencyProvider appFlowAppLaunchUseCaseProvider, AppFlowConfigStore appFlowConfigurationProvider, SessionListener sessionObserver, DependencyProvider appFlowAppStateEventListenerProvider, AppStateEventDispatcher appStateEventDispatcher, DependencyProvider appFlowApmSessionReadinessHandlerProvider, ApmSessionLazyDataProvider apmSessionLazyDataProvider, DependencyProvider executorProvider) {
        Intrinsics.checkNotNullParameter(startAppFlowUseCaseProvider, "startAppFlowUseCaseProvider");
        Intrinsics.checkNotNullParameter(endAppFlowUseCaseProvider, "endAppFlowUseCaseProvider");
        Intrinsics.checkNotNullParameter(setFlowAttributeUseCaseProvider, "setFlowAttributeUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowDisabledUseCaseProvider, "appFlowDisabledUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowAppLaunchUseCaseProvider, "appFlowAppLaunchUseCaseProvider");
        Intrinsics.checkNotNullParameter(appFlowConfigurationProvider, "appFlowConfigurationProvider");
        Intrinsics.checkNotNullParameter(sessionObserver, "sessionObserver");
        Intrinsics.checkNotNullParameter(appFlowAppStateEventListenerProvider, "appFlowAppStateEventListenerProvider");
        Intrinsics.checkNotNullParameter(appStateEventDispatcher, "appStateEventDispatcher");
        Intrinsics.checkNotNullParameter(appFlowApmSessionReadinessHandlerProvider, "appFlowApmSessionReadinessHandlerProvider");
        Intrinsics.checkNotNullParameter(apmSessionLazyDataProvider, "apmSessionLazyDataProvider");
        Intrinsics.checkNotNullParameter(executorProvider, "executorProvider");
        this.startFlowUseCaseProvider = startAppFlowUseCaseProvider;
        this.endFlowUseCaseProvider = endAppFlowUseCaseProvider;
        this.setFlowAttributeUseCaseProvider = setFlowAttributeUseCaseProvider;
        this.disabledUseCaseProvider = appFlowDisabledUseCaseProvider;
        this.appLaunchUseCaseProvider = appFlowAppLaunchUseCaseProvider;
        this.configurationProvider = appFlowConfigurationProvider;
        this.sessionObserver = sessionObserver;
        this.appStateListenerProvider = appFlowAppStateEventListenerProvider;
        this.appStateDispatcher = appStateEventDispatcher;
        this.sessionReadinessProvider = appFlowApmSessionReadinessHandlerProvider;
        this.sessionLazyDataProvider = apmSessionLazyDataProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Invokes the provider on every call, so each public method uses whatever executor the
     * provider returns at that moment.
     */
    private final ExecutorService getExecutor() {
        return (ExecutorService) this.executorProvider.invoke();
    }

    /**
     * A null use case from the provider makes the call a silent no-op; the other task helpers
     * follow the same pattern.
     */
    private final void endFlowTask(FlowInput name) {
        AppFlowAction appFlowAction = (AppFlowAction) this.endFlowUseCaseProvider.invoke();
        if (appFlowAction != null) {
            appFlowAction.invoke(name);
        }
    }

    private final void loadSessionDataReadiness() {
        // Guarded so repeated loads don't register a second handler; if the provider returned null
        // last time, the field is still null and the next call tries again.
        if (this.sessionReadinessHandler == null) {
            SessionDataReadinessManager sessionDataReadinessManager = (SessionDataReadinessManager) this.sessionReadinessProvider.invoke();
            if (sessionDataReadinessManager != null) {
                this.sessionLazyDataProvider.register(sessionDataReadinessManager);
            }
            // Assigned even when null, which keeps the field in step with what was actually
            // registered.
            this.sessionReadinessHandler = sessionDataReadinessManager;
        }
    }

    private final void onAppLaunchTask() {
        AppFlowAction appFlowAction = (AppFlowAction) this.appLaunchUseCaseProvider.invoke();
        if (appFlowAction != null) {
            appFlowAction.invoke(Unit.INSTANCE);
        }
    }

    private final void releaseSessionDataReadiness() {
        // With nothing loaded, this only resets the field to null.
        SessionDataReadinessManager sessionDataReadinessManager = this.sessionReadinessHandler;
        if (sessionDataReadinessManager != null) {
            this.sessionLazyDataProvider.unregister(sessionDataReadinessManager);
        }
        this.sessionReadinessHandler = null;
    }

    /**
     * Only ever starts tracking; a disabled configuration leaves any existing listeners attached,
     * unlike resumeOrDisable.
     */
    private final void resumeIfEnabled() {
        if (this.configurationProvider.isTracesEnabled()) {
            startAppStateTracking();
        }
    }

    private final void resumeOrDisable() {
        if (this.configurationProvider.isTracesEnabled()) {
            startAppStateTracking();
        } else {
            // Detaching happens before the disabled use case runs, so the listeners and the
            // readiness handler are already gone when flows are disabled.
            stopAppStateTracking();
            disableAppFlows();
        }
    }

    private final void setFlowAttributeTask(FlowInput attribute) {
        AppFlowAction appFlowAction = (AppFlowAction) this.setFlowAttributeUseCaseProvider.invoke();
        if (appFlowAction != null) {
            appFlowAction.invoke(attribute);
        }
    }

    private final void startAppStateTracking() {
        // Runs on every start, outside the null guard, so repeated starts pass the same observer
        // to the registry each time.
        SessionObserverRegistry.register(this.sessionObserver);
        // If the provider yields null, appStateListener stays null, and the next start retries the
        // provider along with the readiness load.
        if (this.appStateListener == null) {
            AppStateEventListener appStateEventListener = (AppStateEventListener) this.appStateListenerProvider.invoke();
            this.appStateListener = appStateEventListener;
            if (appStateEventListener != null) {
                this.appStateDispatcher.addListener(appStateEventListener);
            }
            // This sits inside the guard, so a start with a listener already attached does not
            // reload readiness; loadSessionData covers that path separately.
            loadSessionDataReadiness();
        }
    }

    private final void startFlowTask(FlowInput name) {
        AppFlowAction appFlowAction = (AppFlowAction) this.startFlowUseCaseProvider.invoke();
        if (appFlowAction != null) {
            appFlowAction.invoke(name);
        }
    }

    /**
     * Reverses startAppStateTracking: the observer, listener and readiness handler are all
     * detached and both fields are cleared, so a later start rebuilds them.
     */
    private final void stopAppStateTracking() {
        SessionObserverRegistry.unregister(this.sessionObserver);
        AppStateEventListener appStateEventListener = this.appStateListener;
        if (appStateEventListener != null) {
            this.appStateDispatcher.removeListener(appStateEventListener);
        }
        this.appStateListener = null;
        releaseSessionDataReadiness();
    }

    @Override
    public void startTrackingIfEnabled() {
        // The configuration check and attach both run on the executor; the caller returns right
        // away.
        getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                AppFlowManager.startTrackingIfEnabled$lambda$0(AppFlowManager.this);
            }
        });
    }

    private static final void startTrackingIfEnabled$lambda$0(AppFlowManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.resumeIfEnabled();
    }

    @Override
    public void endFlow(final FlowInput name) {
        // The null check runs on the calling thread, so a null name throws there instead of inside
        // the queued task.
        Intrinsics.checkNotNullParameter(name, "name");
        getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                AppFlowManager.endFlow$lambda$2(AppFlowManager.this, name);
            }
        });
    }

    private static final void endFlow$lambda$2(AppFlowManager this$0, FlowInput name) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        this$0.endFlowTask(name);
    }

    @Override
    public void refreshTracking() {
        // Unlike startTrackingIfEnabled, this path can also stop tracking and disable flows when
        // traces are off.
        getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                AppFlowManager.refreshTracking$lambda$1(AppFlowManager.this);
            }
        });
    }

    private static final void refreshTracking$lambda$1(AppFlowManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.resumeOrDisable();
    }

    @Override
    public void setFlowAttribute(final FlowInput attribute) {
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        // The runnable captures attribute and passes it unchanged to the use case on the executor.
        getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                AppFlowManager.setFlowAttribute$lambda$3(AppFlowManager.this, attribute);
            }
        });
    }

    private static final void setFlowAttribute$lambda$3(AppFlowManager this$0, FlowInput attribute) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(attribute, "$attribute");
        this$0.setFlowAttributeTask(attribute);
    }

    private final void disableAppFlows() {
        AppFlowAction appFlowAction = (AppFlowAction) this.disabledUseCaseProvider.invoke();
        if (appFlowAction != null) {
            appFlowAction.invoke(Unit.INSTANCE);
        }
    }

    @Override
    public void onAppLaunch() {
        // Runs the app launch use case with Unit, since that use case takes no input.
        getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                AppFlowManager.onAppLaunch$lambda$4(AppFlowManager.this);
            }
        });
    }

    private static final void onAppLaunch$lambda$4(AppFlowManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onAppLaunchTask();
    }

    @Override
    public void startFlow(final FlowInput name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Start and end are queued on the same executor; whether a start and a following end keep
        // their order depends on that executor.
        getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                AppFlowManager.startFlow$lambda$5(AppFlowManager.this, name);
            }
        });
    }

    private static final void startFlow$lambda$5(AppFlowManager this$0, FlowInput name) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(name, "$name");
        this$0.startFlowTask(name);
    }

    // Waits on the executor until the session readiness handler is registered (only when app flows are enabled).
    @Override
    public void loadSessionData() {
        ExecutorService executorService = getExecutor();
        // get() makes the caller wait until the task has run. Any failure, whether an exception
        // thrown by the task or an interrupted wait, is reported to CrashReporter rather than
        // thrown.
        try {
            executorService.submit(new Callable() {
                @Override
                public final Object call() {
                    // Configuration is read on the executor at run time, so with traces disabled
                    // the wait ends without loading anything.
                    if (configurationProvider.isTracesEnabled()) {
                        loadSessionDataReadiness();
                    }
                    return Unit.INSTANCE;
                }
            }).get();
        } catch (Throwable th) {
            CrashReporter.reportError(th);
        }
    }
}
