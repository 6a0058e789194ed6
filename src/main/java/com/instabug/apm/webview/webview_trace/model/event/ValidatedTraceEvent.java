/*
 * Represents a trace event of type 11 that records whether something passed validation. withFlag
 * copies it with the validity kept.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValidatedTraceEvent extends TraceEvent {
    private final boolean valid;

    /**
     * Copy constructor behind withFlag: the validity carries over, and the base raises the version
     * by one.
     */
    public ValidatedTraceEvent(ValidatedTraceEvent from, Boolean newMark) {
        super(from, newMark);
        valid = from.valid;
    }

    public ValidatedTraceEvent(boolean valid, EventTimeMetricCapture timeCapture, int version) {
        // Calls the five-argument base constructor directly, so the event starts unmarked and not
        // enabled.
        super(11, timeCapture, false, false, version);
        this.valid = valid;
    }

    // Arguments whose bit is set in mask take their defaults: a new time capture, version 0.
    public ValidatedTraceEvent(boolean valid, EventTimeMetricCapture timeCapture, int version, int mask,
            DefaultConstructorMarker marker) {
        this(valid, (mask & 2) != 0 ? new EventTimeMetricCapture() : timeCapture, (mask & 4) != 0 ? 0 : version);
    }

    @Override
    public ValidatedTraceEvent withFlag(Boolean newMark) {
        return new ValidatedTraceEvent(this, newMark);
    }

    public final boolean getValid() {
        return valid;
    }
}
