/*
 * Callback pair notified when a WebView page starts and finishes loading.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.webkit.WebView;

public interface WebViewCallback {
    void onPageStarted(WebView view);
    void onPageFinished(WebView view);
}
