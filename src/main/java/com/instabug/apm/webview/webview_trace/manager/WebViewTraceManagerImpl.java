/*
 * Controls web view tracing by posting every request as a task on one executor. The requests are
 * turning the feature on or off after a chain of configuration checks, registering and removing
 * trace listeners with the shared Dispatcher, and resetting. The public methods return at once,
 * and the effect happens when the executor runs the task. Listeners are kept in a set so that
 * disabling can unregister all of them together and reset the TraceHandler. Enabling leaves
 * existing listeners in place, while every path that finds the feature off tears them down.
 */
package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.webview.dispatch.Dispatcher;
import com.instabug.apm.webview.dispatch.DispatchCallback;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.handler.TraceHandler;
import com.instabug.apm.webview.webview_trace.handler.TraceListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceManagerImpl implements WebViewTraceManager {

    private final WebViewTraceConfigurations webViewTraceConfigurations;
    private final ApmConfigurations apmConfigurations;
    private final DependencyProvider traceHandlerProvider;
    private final DependencyProvider loggerProvider;
    private final Executor executor;
    /**
     * Weak keys let a listener that is no longer referenced elsewhere fall out of this set. The
     * synchronized wrapper makes each single add, remove and clear call synchronized.
     */
    private final Set listeners;

    public WebViewTraceManagerImpl(WebViewTraceConfigurations webViewTraceConfigurations,
                                   ApmConfigurations apmConfigurations,
                                   DependencyProvider handler,
                                   DependencyProvider logger,
                                   Executor executor) {
        Intrinsics.checkNotNullParameter(webViewTraceConfigurations, "webViewTraceConfigurations");
        Intrinsics.checkNotNullParameter(apmConfigurations, "apmConfigurations");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.webViewTraceConfigurations = webViewTraceConfigurations;
        this.apmConfigurations = apmConfigurations;
        this.traceHandlerProvider = handler;
        this.loggerProvider = logger;
        this.executor = executor;
        Set set = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
        Intrinsics.checkNotNullExpressionValue(set, "synchronizedSet(\n       …(WeakHashMap())\n        )");
        this.listeners = set;
    }

    private final void unregisterAll() {
        //we do not remove listeners if feature is enabled.
        if (this.webViewTraceConfigurations.isEnabled()) {
            return;
        }
        // The handler comes from a provider and may be null; in that case only the listeners are
        // dropped.
        TraceHandler traceHandler = (TraceHandler) this.traceHandlerProvider.invoke();
        if (traceHandler != null) {
            traceHandler.reset();
        }
        // Each tracked listener is unregistered from the Dispatcher before the set is emptied.
        // Callbacks registered with the Dispatcher some other way are not touched.
        for (DispatchCallback listener : (Set<DispatchCallback>) this.listeners) {
            Dispatcher.INSTANCE.unregisterCallback(listener);
        }
        this.listeners.clear();
    }

    private static final void disableInBackground(WebViewTraceManagerImpl webViewTraceManagerImpl) {
        Intrinsics.checkNotNullParameter(webViewTraceManagerImpl, "this$0");
        webViewTraceManagerImpl.unregisterAll();
    }

    private static final void unregisterListener(TraceListener traceListener, WebViewTraceManagerImpl webViewTraceManagerImpl) {
        Intrinsics.checkNotNullParameter(traceListener, "$listener");
        Intrinsics.checkNotNullParameter(webViewTraceManagerImpl, "this$0");
        // Removal does not check the enabled flag, so a listener can be removed whether or not it
        // was registered.
        Dispatcher.INSTANCE.unregisterCallback(traceListener);
        webViewTraceManagerImpl.listeners.remove(traceListener);
    }

    private static final void registerListener(WebViewTraceManagerImpl webViewTraceManagerImpl, TraceListener traceListener) {
        Intrinsics.checkNotNullParameter(webViewTraceManagerImpl, "this$0");
        Intrinsics.checkNotNullParameter(traceListener, "$listener");
        // While the feature is off, the listener is neither registered nor remembered, so a later
        // enable does not pick it up and the listener must be added again.
        if (webViewTraceManagerImpl.webViewTraceConfigurations.isEnabled()) {
            Dispatcher.INSTANCE.registerCallback(traceListener);
            webViewTraceManagerImpl.listeners.add(traceListener);
        }
    }

    private static final void applyEnabledState(WebViewTraceManagerImpl webViewTraceManagerImpl, boolean enabled) {
        Intrinsics.checkNotNullParameter(webViewTraceManagerImpl, "this$0");
        // The checks run in a fixed order: company enablement, APM, auto UI traces, screen loading
        // permission, screen loading enablement, then feature availability. The first check that
        // fails logs a message and stops, leaving the stored state unchanged.
        if (!webViewTraceManagerImpl.apmConfigurations.isEnabledForCompany()) {
            ((InternalLogger) webViewTraceManagerImpl.loggerProvider.invoke()).log("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.");
            return;
        }
        if (!webViewTraceManagerImpl.apmConfigurations.isApmEnabled()) {
            ((InternalLogger) webViewTraceManagerImpl.loggerProvider.invoke()).log("setWebViewsEnabled wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm");
            return;
        }
        if (!webViewTraceManagerImpl.apmConfigurations.isAutoUiTraceEnabled()) {
            ((InternalLogger) webViewTraceManagerImpl.loggerProvider.invoke()).log("setWebViewsEnabled wasn't called. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-auto-ui-trace");
            return;
        }
        if (!webViewTraceManagerImpl.apmConfigurations.isScreenLoadingAllowed()) {
            ((InternalLogger) webViewTraceManagerImpl.loggerProvider.invoke()).log("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
        } else if (!webViewTraceManagerImpl.apmConfigurations.isScreenLoadingEnabled()) {
            ((InternalLogger) webViewTraceManagerImpl.loggerProvider.invoke()).log("setWebViewsEnabled wasn't called. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-screen-loading");
        } else if (webViewTraceManagerImpl.webViewTraceConfigurations.isAvailable()) {
            // The requested value is stored only after every check has passed.
            webViewTraceManagerImpl.storeEnabledState(enabled);
        } else {
            ((InternalLogger) webViewTraceManagerImpl.loggerProvider.invoke()).log("setWebViewsEnabled wasn’t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
        }
    }

    private final void storeEnabledState(boolean enabled) {
        this.webViewTraceConfigurations.setEnabled(enabled);
        // Because unregisterAll runs after the flag is stored, a disable resets the handler and
        // drops all listeners, while an enable finds the flag on and leaves them as they are.
        unregisterAll();
    }

    @Override
    public void addListener(TraceListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Registration happens later on the executor, and the enabled flag is read at that moment
        // rather than at the time of this call.
        this.executor.execute(() -> registerListener(WebViewTraceManagerImpl.this, listener));
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.executor.execute(() -> applyEnabledState(WebViewTraceManagerImpl.this, enabled));
    }

    @Override
    public void resetTracing() {
        // Uses the same unregisterAll path, so it has no effect while the feature is enabled.
        this.executor.execute(() -> disableInBackground(WebViewTraceManagerImpl.this));
    }

    @Override
    public void removeListener(TraceListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.executor.execute(() -> unregisterListener(listener, WebViewTraceManagerImpl.this));
    }
}
