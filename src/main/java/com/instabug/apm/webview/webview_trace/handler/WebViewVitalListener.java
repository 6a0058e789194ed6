/*
 * Turns web vital callbacks for one trace id into MetricTraceEvent objects and hands each one to
 * the repository through the supplied executor, so the callback thread never runs repository code
 * itself. FID and LCP values are multiplied by 1000 before sending, while CLS is passed unchanged.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.event.MetricTraceEvent;
import com.instabug.apm.webview.vital.VitalListener;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewVitalListener implements VitalListener {

    private final long traceId;
    private final TraceRepository repository;
    private final Executor executor;

    public WebViewVitalListener(long traceId, TraceRepository repository, Executor executor) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.traceId = traceId;
        this.repository = repository;
        this.executor = executor;
    }

    private static final void dispatchEvent(WebViewVitalListener webViewVitalListener, MetricTraceEvent event) {
        Intrinsics.checkNotNullParameter(webViewVitalListener, "this$0");
        Intrinsics.checkNotNullParameter(event, "$event");
        webViewVitalListener.repository.onEvent(webViewVitalListener.traceId, event);
    }

    private final void enqueueEvent(MetricTraceEvent event) {
        // The event reaches repository.onEvent, under this listener's trace id, only when the
        // executor runs the task.
        this.executor.execute(() -> dispatchEvent(WebViewVitalListener.this, event));
    }

    @Override
    public void onCls(double cls) {
        enqueueEvent(new MetricTraceEvent("cls", cls, null, 0, 12, null));
    }

    @Override
    public void onFid(double fid) {
        // For example, an fid of 2.5 is sent as 2500.0 under the name fid_mus.
        double fidInMicro = fid * 1000;
        enqueueEvent(new MetricTraceEvent("fid_mus", fidInMicro, null, 0, 12, null));
    }

    @Override
    public void onLCP(double lcp) {
        double lcpInMicro = lcp * 1000;
        enqueueEvent(new MetricTraceEvent("lcp_mus", lcpInMicro, null, 0, 12, null));
    }
}
