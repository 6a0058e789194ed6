package com.instabug.apm.webview.webview_trace.handler;

/**
 * A listener registered with the WebView trace manager while WebView tracing runs.
 */
public interface TraceListener {
}
