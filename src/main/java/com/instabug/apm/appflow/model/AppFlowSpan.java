/*
 * Immutable view of a stored flow as FlowCursorParser reads it back and FlowJsonMapper serializes
 * it. It holds start values, an optional end time, an end-reason code, a background flag, the
 * first session id and an attribute map. Duration is computed on demand from start and end rather
 * than stored.
 */
package com.instabug.apm.appflow.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowSpan {
    private final Map attributes;
    private final boolean background;
    private final Long endTimeMu;
    private final int endReason;
    private final String firstCoreSessionId;
    private final String name;
    private final long startTimeMu;
    private final long startTimeStampMu;

    public AppFlowSpan(String name, long startTimeStampMu, long startTimeMu, Long endTimeMu, int endReason, boolean background, String firstCoreSessionId, Map attributes) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The attribute map must be non-null and is kept by reference, so the puts
        // FlowCursorParser makes after construction are visible through getAttributes.
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.name = name;
        this.startTimeStampMu = startTimeStampMu;
        this.startTimeMu = startTimeMu;
        this.endTimeMu = endTimeMu;
        this.endReason = endReason;
        this.background = background;
        this.firstCoreSessionId = firstCoreSessionId;
        this.attributes = attributes;
    }

    public final Map getAttributes() {
        return this.attributes;
    }

    /**
     * Returns end minus start only when an end time exists and is not before the start. For
     * example, start 1000 and end 4000 give 3000, end 1000 gives 0, and end 900 or no end gives
     * null, which makes FlowJsonMapper emit the end reason instead.
     */
    public final Long getDuration() {
        Long endTimeMu = this.endTimeMu;
        if (endTimeMu != null) {
            Long end = endTimeMu.longValue() >= this.startTimeMu ? endTimeMu : null;
            if (end != null) {
                return Long.valueOf(end.longValue() - this.startTimeMu);
            }
        }
        return null;
    }

    public final int getEndReason() {
        return this.endReason;
    }

    public final String getFirstCoreSessionId() {
        return this.firstCoreSessionId;
    }

    public final String getName() {
        return this.name;
    }

    public final long getStartTimeStampMu() {
        return this.startTimeStampMu;
    }

    public final boolean isBackground() {
        return this.background;
    }
}
