/*
 * Represents a timed trace event of type 1 that carries its own microsecond timestamp. It is
 * created marked and enabled, and withFlag copies it with the timestamp kept.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollTraceEvent extends TraceEvent implements TimedEvent {
    private boolean completed;
    private final long timestampMicro;

    public ScrollTraceEvent(long timestampMicro, EventTimeMetricCapture timeCapture, int version) {
        // Mask 8 makes the base use enabled true in place of the false passed here. The marked
        // value true and the version are kept.
        super(1, timeCapture, true, false, version, 8, null);
        this.timestampMicro = timestampMicro;
    }

    // A version whose bit is set in mask defaults to 0.
    public ScrollTraceEvent(long timestampMicro, EventTimeMetricCapture timeCapture, int version, int mask,
            DefaultConstructorMarker marker) {
        this(timestampMicro, timeCapture, (mask & 4) != 0 ? 0 : version);
    }

    /**
     * Copy constructor behind withFlag: the base raises the version by one and may replace the
     * mark, and the timestamp carries over.
     */
    public ScrollTraceEvent(ScrollTraceEvent from, Boolean newMark) {
        super(from, newMark);
        timestampMicro = from.getTimestampMicro();
    }

    @Override
    public ScrollTraceEvent withFlag(Boolean newMark) {
        return new ScrollTraceEvent(this, newMark);
    }

    @Override
    public boolean getCompleted() {
        return completed;
    }

    @Override
    public long getTimestampMicro() {
        return timestampMicro;
    }
}
