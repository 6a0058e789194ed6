/*
 * Immutable value object linking a span id and a composable name to one event id and its time
 * capture. The constructor rejects a null name or capture, so equality and hashing can use all
 * four fields without null handling.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpanEvent {

    private final int spanId;
    private final String composableName;
    private final int eventId;
    private final EventTimeMetricCapture timeCapture;

    public ComposeSpanEvent(int spanId, String composableName, int eventId, EventTimeMetricCapture timeCapture) {
        // These checks throw on a null argument, which is what lets hashCode call hashCode on both
        // reference fields directly.
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.spanId = spanId;
        this.composableName = composableName;
        this.eventId = eventId;
        this.timeCapture = timeCapture;
    }

    public final String getComposableName() {
        return composableName;
    }

    public final int getEventId() {
        return eventId;
    }

    public final int getSpanId() {
        return spanId;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeSpanEvent)) return false;

        ComposeSpanEvent that = (ComposeSpanEvent) other;

        if (spanId != that.spanId) return false;
        if (!Intrinsics.areEqual((Object) composableName, (Object) that.composableName)) return false;
        if (eventId != that.eventId) return false;
        if (!Intrinsics.areEqual(timeCapture, that.timeCapture)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in declaration order with multiplier 31, so objects equal
        // under equals always hash the same.
        int result = spanId;
        result = 31 * result + composableName.hashCode();
        result = 31 * result + eventId;
        result = 31 * result + timeCapture.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The span id is printed under the label "id", not "spanId".
        return "ComposeSpanEvent(id=" + this.spanId + ", composableName=" + composableName + ", eventId=" + this.eventId + ", timeCapture=" + this.timeCapture + ')';
    }
}
