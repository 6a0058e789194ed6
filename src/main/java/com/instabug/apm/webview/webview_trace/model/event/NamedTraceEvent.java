/*
 * Represents a timed trace event of type 0 identified by a name. Unlike the other timed events,
 * its caller chooses the initial mark, and it always reports itself as completed.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NamedTraceEvent extends TraceEvent implements TimedEvent {
    private final boolean completed;
    private final long timestampMicro;
    private final String name;

    public NamedTraceEvent(long timestampMicro, String name, EventTimeMetricCapture timeCapture, boolean marked,
            int version) {
        // Mask 8 makes the base use enabled true. The marked value and the version pass through as
        // given.
        super(0, timeCapture, marked, false, version, 8, null);
        // Set to true here and again in the copy constructor, so every instance reports completed.
        completed = true;
        this.timestampMicro = timestampMicro;
        this.name = name;
    }

    // Arguments whose bit is set in mask take their defaults: not marked, version 0.
    public NamedTraceEvent(long timestampMicro, String name, EventTimeMetricCapture timeCapture, boolean marked,
            int version, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x18 gives marked false and version 0, whatever values were passed.
        this(timestampMicro, name, timeCapture, (mask & 8) != 0 ? false : marked, (mask & 0x10) != 0 ? 0 : version);
    }

    /**
     * Copy constructor behind withFlag: the timestamp and name are kept, while the base raises the
     * version by one.
     */
    public NamedTraceEvent(NamedTraceEvent from, Boolean newMark) {
        super(from, newMark);
        completed = true;
        timestampMicro = from.getTimestampMicro();
        name = from.name;
    }

    @Override
    public NamedTraceEvent withFlag(Boolean newMark) {
        return new NamedTraceEvent(this, newMark);
    }

    @Override
    public boolean getCompleted() {
        return completed;
    }

    @Override
    public long getTimestampMicro() {
        return timestampMicro;
    }

    public final String getName() {
        return name;
    }
}
