/*
 * Keeps one ActiveTrace per trace id, drives it with incoming events and turns finished traces
 * into cache models that are submitted to the TraceHandler. For each event, onEvent may first
 * close the stored trace, then may open a new one, and then applies the event to whatever trace is
 * stored. Any event the trace returns is fed back through onEvent. A trace is submitted only when
 * its model is complete, reportable and mappable, but it is removed from the map in every case.
 * When the configuration reports the feature as off, the map is cleared, so pending traces are
 * dropped without being submitted.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.TimedEvent;
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewTraceHandler implements TraceRepository {

    private final WebViewTraceConfigurations configurations;
    private final TraceHandler handler; //the handler for webview traces
    private final DependencyProvider modelWrapperProvider;
    private final Mapper mapper;
    /**
     * Active traces keyed by trace id as a Long; finishTracesFor matches on the ui trace id inside
     * each model instead of on this key.
     */
    private final Map traces;
    public static final Companion2 Companion = new Companion2(null);

    public WebViewTraceHandler(WebViewTraceConfigurations configurations, TraceHandler handler, DependencyProvider modelWrapperProvider, Mapper mapper, Map traces) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(modelWrapperProvider, "modelWrapperProvider");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(traces, "traces");
        this.configurations = configurations;
        this.handler = handler;
        this.modelWrapperProvider = modelWrapperProvider;
        this.mapper = mapper;
        this.traces = traces;
    }

    /**
     * Pairs the mapped cache model with the model's ui trace id, which submitTrace passes on as
     * the second argument; a null mapping means nothing is submitted.
     */
    private final Pair toTracePair(WebViewTraceModel model) {
        WebViewCacheModel cacheModel = (WebViewCacheModel) mapper.map(model);
        if (cacheModel == null) {
            return null;
        }
        return new Pair(cacheModel, Long.valueOf(model.getUiTraceId()));
    }

    private final void handleStartEvent(TraceEvent event, long traceId) {
        if (event instanceof TimedEvent) {
            TimedEvent timedEvent = (TimedEvent) event;
            // Only a TimedEvent with its completed flag set opens a trace; any other event reaches
            // only a trace that is already stored.
            if (timedEvent.getCompleted()) {
                ensureTrace(this.traces, traceId);
            }
        }
    }

    private final void ensureTrace(Map map, long traceId) {
        ActiveTrace trace;
        // An existing trace is kept, so a repeated start event does not reset it. If the provider
        // yields null, nothing is stored and later events for this id find no trace.
        if (!map.containsKey(traceId) && (trace = (ActiveTrace) this.modelWrapperProvider.invoke()) != null) {
            map.put(traceId, trace);
        }
    }

    private final void dispatchEvent(Map map, long traceId, TraceEvent event) {
        TraceEvent dispatchedEvent;
        ActiveTrace activeTrace = (ActiveTrace) map.get(traceId);
        // The returned event goes back through onEvent, so it passes the enabled and version
        // checks again and can itself end or start a trace.
        if (activeTrace != null && (dispatchedEvent = activeTrace.applyEvent(event)) != null) {
            onEvent(traceId, dispatchedEvent);
        }
    }

    private final void submitTrace(Pair tracePair) {
        this.handler.submit((WebViewCacheModel) tracePair.getFirst(), ((Number) tracePair.getSecond()).longValue());
    }

    /**
     * Besides reporting the flag, this drops every active trace while the feature is off, so
     * re-enabling starts from an empty map.
     */
    private final boolean isEnabled() {
        boolean enabled = this.configurations.isEnabled();
        if (!enabled) {
            this.traces.clear();
        }
        return enabled;
    }

    private final void handleEndEvent(TraceEvent event, long traceId) {
        // A marked event closes the stored trace before the start check runs. An event that is
        // both marked and a completed TimedEvent therefore ends the old trace and opens a fresh
        // one, which then receives the same event.
        if (event.getMarked()) {
            finishTrace(this.traces, traceId);
        }
    }

    private final void finishTrace(Map map, long traceId) {
        WebViewTraceModel model;
        WebViewTraceModel webViewTraceModel;
        ActiveTrace activeTrace = (ActiveTrace) map.get(traceId);
        // Submission needs a stored trace, a non-null model, isComplete true and isReportable
        // true; failing any of these still falls through to the removal below.
        if (activeTrace != null && (model = activeTrace.getTraceModel()) != null &&
                model.isComplete() && (webViewTraceModel = isReportable(model) ? model : null) != null) {
            Pair tracePair = toTracePair(webViewTraceModel);
            if (tracePair != null) {
                submitTrace(tracePair);
            }
        }
        // Removal is unconditional, so an incomplete or unreportable trace is discarded rather
        // than kept for later events.
        map.remove(Long.valueOf(traceId));
    }

    private final boolean isReportable(WebViewTraceModel model) {
        // Even when the configuration disallows reporting, a model whose full-screen flag equals
        // true is still reported; a null flag does not match true.
        return this.configurations.isReportingAllowed() || Intrinsics.areEqual(model.getFullScreen(), true);
    }

    @Override
    public void onEvent(long traceId, TraceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Events with version 5 or higher are ignored. If the start step ran before the end step,
        // a marked start event would close the trace it had just created.
        if (isEnabled() && event.getVersion() < 5) {
            handleEndEvent(event, traceId);
            handleStartEvent(event, traceId);
            dispatchEvent(this.traces, traceId, event);
        }
    }

    @Override
    public boolean isActive(long traceId) {
        ActiveTrace activeTrace = (ActiveTrace) this.traces.get(traceId);
        return activeTrace != null ? activeTrace.isRunning() : false;
    }

    @Override
    public void finishTracesFor(long traceId) {
        if (!isEnabled()) {
            return;
        }
        Iterable entries = this.traces.entrySet();
        ArrayList matchingEntries = new ArrayList();
        for (Object entry : entries) {
            WebViewTraceModel model = ((ActiveTrace) ((Map.Entry) entry).getValue()).getTraceModel();
            // The argument is compared with each model's ui trace id, so one call can finish
            // several traces. Entries whose model is still null are skipped and stay in the map.
            if (model != null && model.getUiTraceId() == traceId) {
                matchingEntries.add(entry);
            }
        }
        // Keys are collected first so the map is not modified while it is iterated.
        ArrayList traceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingEntries, 10));
        for (Object entry : matchingEntries) {
            traceIds.add(((Number) ((Map.Entry) entry).getKey()).longValue());
        }
        for (Object id : traceIds) {
            finishTrace(this.traces, ((Number) id).longValue());
        }
    }

    @Override
    public boolean canFinish(long traceId) {
        ActiveTrace activeTrace = (ActiveTrace) this.traces.get(traceId);
        // With no stored trace there is nothing to wait for, so the answer is true; otherwise the
        // trace decides.
        return activeTrace != null ? activeTrace.isFinishable() : true;
    }

    public static final class Companion2 {
        private Companion2() {
        }

        public Companion2(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
