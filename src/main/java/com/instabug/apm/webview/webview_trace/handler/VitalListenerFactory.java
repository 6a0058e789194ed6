/*
 * Builds one WebViewVitalListener per trace id. Every listener shares the repository and executor
 * given to this factory, so vital metrics from all listeners reach the same repository through the
 * same executor.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.library.factory.ParameterizedFactory;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class VitalListenerFactory implements ParameterizedFactory {

    private final TraceRepository repository;
    private final Executor executor;

    public VitalListenerFactory(TraceRepository repository, Executor executor) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.repository = repository;
        this.executor = executor;
    }

    public WebViewVitalListener createListener(long l) {
        return new WebViewVitalListener(l, this.repository, this.executor);
    }

    @Override
    public Object create(Object o) {
        // The generic entry point expects a Number, whose long value becomes the trace id; any
        // other argument type fails with ClassCastException.
        return createListener(((Number) o).longValue());
    }
}
