/*
 * Represents a trace event of type 5 that carries forced and skipped flags. The forced flag
 * overrides the stored mark, so a forced event reads as marked whatever withFlag later sets.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlaggedTraceEvent extends TraceEvent {
    private final boolean forced;
    private final boolean skipped;

    public FlaggedTraceEvent(FlaggedTraceEvent from, Boolean newMark) {
        super(from, newMark);
        forced = from.forced;
        skipped = from.skipped;
    }

    public FlaggedTraceEvent(boolean forced, boolean skipped, EventTimeMetricCapture timeCapture, int version) {
        // Starts unmarked. Mask 8 makes the base use enabled true in place of the false passed
        // here.
        super(5, timeCapture, false, false, version, 8, null);
        this.forced = forced;
        this.skipped = skipped;
    }

    // A version whose bit is set in mask defaults to 0.
    public FlaggedTraceEvent(boolean forced, boolean skipped, EventTimeMetricCapture timeCapture, int version,
            int mask, DefaultConstructorMarker marker) {
        this(forced, skipped, timeCapture, (mask & 8) != 0 ? 0 : version);
    }

    @Override
    public FlaggedTraceEvent withFlag(Boolean newMark) {
        return new FlaggedTraceEvent(this, newMark);
    }

    @Override
    public boolean getMarked() {
        // With forced true, withFlag(false) still yields an event whose getMarked returns true.
        // Only unforced events follow the stored mark.
        return super.getMarked() || forced;
    }

    public final boolean getSkipped() {
        return skipped;
    }
}
