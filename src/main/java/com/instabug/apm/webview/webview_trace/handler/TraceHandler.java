package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

/**
 * Takes finished WebView traces for storing under their UI trace, and drops them all on reset.
 */
public interface TraceHandler {

    void submit(WebViewCacheModel model, long uiTraceId);

    void reset();
}
