/*
 * Serves as the base for web view trace events, holding an integer type code, a time capture, a
 * mark, an enabled flag and a version, all in final fields. Changing the mark means calling
 * withFlag, which builds a copy with the version raised by one; each subclass overrides withFlag
 * to return its own type with its extra fields kept. The subclasses use type codes 0 (named), 1
 * (scroll), 2 (interaction), 3 (first input), 5 (flagged), 10 (metric) and 11 (validated).
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TraceEvent {
    private final int eventType;
    private final EventTimeMetricCapture timeCapture;
    private final boolean marked;
    private final boolean enabled;
    private final int version;

    public TraceEvent(int eventType, EventTimeMetricCapture timeCapture, boolean marked, boolean enabled,
            int version) {
        this.eventType = eventType;
        this.timeCapture = timeCapture;
        this.marked = marked;
        this.enabled = enabled;
        this.version = version;
    }

    // Arguments whose bit is set in mask take their defaults: not marked, enabled, version 0.
    public TraceEvent(int eventType, EventTimeMetricCapture timeCapture, boolean marked, boolean enabled,
            int version, int mask, DefaultConstructorMarker marker) {
        // The subclasses that use this constructor pass mask 8, so only the enabled default
        // applies to them: enabled false becomes true.
        this(eventType, timeCapture, (mask & 4) != 0 ? false : marked, (mask & 8) != 0 ? true : enabled,
                (mask & 0x10) != 0 ? 0 : version);
    }

    // Copies the event with the next version, replacing the mark when newMark is given.
    public TraceEvent(TraceEvent from, Boolean newMark) {
        // A version of 4 becomes 5. A null newMark keeps the old mark, and the copy refers to the
        // same time capture object.
        this(from.eventType, from.timeCapture, newMark != null ? newMark.booleanValue() : from.marked,
                from.enabled, from.version + 1);
    }

    public TraceEvent withFlag(Boolean newMark) {
        return new TraceEvent(this, newMark);
    }

    public final int getVersion() {
        return version;
    }

    public final int getEventType() {
        return eventType;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    /**
     * Left overridable so FlaggedTraceEvent can combine the stored mark with its forced flag.
     */
    public boolean getMarked() {
        return marked;
    }
}
