package com.instabug.apm.webview.vital;

/** Receives a WebView's web vitals as they are measured: layout shift, first input delay, largest paint. */
public interface VitalListener {
    void onCls(double cls);

    void onFid(double fid);

    void onLCP(double lcp);
}
