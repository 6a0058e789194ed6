package com.instabug.apm.webview.dispatch;

/**
 * A receiver registered with the {@link Dispatcher} for the WebView events it forwards.
 */
public interface DispatchCallback {
}
