/*
 * Represents a trace event of type 10 that carries one named numeric metric. withFlag copies it
 * with the name and value kept.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MetricTraceEvent extends TraceEvent {
    private final String name;
    private final double value;

    /**
     * Copy constructor behind withFlag: the name and value carry over, and the base raises the
     * version by one.
     */
    public MetricTraceEvent(MetricTraceEvent from, Boolean newMark) {
        super(from, newMark);
        name = from.name;
        value = from.value;
    }

    public MetricTraceEvent(String name, double value, EventTimeMetricCapture timeCapture, int version) {
        // Calls the five-argument base constructor, so the event is not enabled, unlike the event
        // types that pass mask 8. It also starts unmarked.
        super(10, timeCapture, false, false, version);
        this.name = name;
        this.value = value;
    }

    // Arguments whose bit is set in mask take their defaults: a new time capture, version 0.
    public MetricTraceEvent(String name, double value, EventTimeMetricCapture timeCapture, int version, int mask,
            DefaultConstructorMarker marker) {
        this(name, value, (mask & 4) != 0 ? new EventTimeMetricCapture() : timeCapture,
                (mask & 8) != 0 ? 0 : version);
    }

    @Override
    public MetricTraceEvent withFlag(Boolean newMark) {
        return new MetricTraceEvent(this, newMark);
    }

    public final String getName() {
        return name;
    }

    public final double getValue() {
        return value;
    }
}
