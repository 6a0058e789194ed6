package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.webview.webview_trace.handler.TraceListener;

/**
 * This component provides APIs to control webview tracing feature.
 */
public interface WebViewTraceManager {

    /**
     * Enables or disables the webview traces contribution.
     */
    void setEnabled(boolean enabled);

    /**
     * Adds a listener to be notified for any produced webview trace.
     */
    void addListener(TraceListener listener);

    /**
     * Removes a trace listener.
     */
    void removeListener(TraceListener listener);

    /**
     * When the feature is disabled, resets the handler and unregisters all listeners.
     */
    void resetTracing();
}
