package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent;

/**
 * One WebView trace being collected: it takes the trace's events and builds its model.
 */
public interface ActiveTrace {

    /** Applies an event; returns a follow-up event to feed back, or null. */
    TraceEvent applyEvent(TraceEvent event);

    /** The model built so far, or null before the first event. */
    WebViewTraceModel getTraceModel();

    boolean isRunning();

    boolean isFinishable();
}
