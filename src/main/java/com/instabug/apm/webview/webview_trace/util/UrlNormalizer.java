/*
 * Contract for a function that maps a URL string to a normalized string.
 */
package com.instabug.apm.webview.webview_trace.util;

public interface UrlNormalizer {

    String invoke(String url);
}
