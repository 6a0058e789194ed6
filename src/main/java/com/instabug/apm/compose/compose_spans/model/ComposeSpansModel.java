/*
 * Mutable accumulator for one composable's six timing captures, filled slot by slot through
 * setCapture. The cache mapper reads slots 0–1 as composition, 2–3 as measuring and layout, and
 * 4–5 as rendering. It converts a model only after isComplete reports all six slots set. Equality
 * and hashing use only the name.
 */
package com.instabug.apm.compose.compose_spans.model;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link ComposeSpansModel} represents composable span model to store a span for each composable with provided composableName.
 * The span data holds a start and an end capture for each of the 3 drawing phases.
 */
public final class ComposeSpansModel {
    private final String composableName;
    /**
     * Six slots, holding a start and an end capture for each of the three phases.
     */
    private final EventTimeMetricCapture[] captures;

    public ComposeSpansModel(String composableName) {
        Intrinsics.checkNotNullParameter(composableName, "composableName");
        this.composableName = composableName;
        captures = new EventTimeMetricCapture[6];
    }

    public final String getComposableName() {
        return composableName;
    }

    public final void setCapture(int index, EventTimeMetricCapture value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // An index outside 0–5 is silently ignored, and a repeat call with the same index
        // overwrites the earlier capture.
        if (index >= 0 && index < captures.length) captures[index] = value;
    }

    /**
     * The internal array itself is returned, so writes through it change this model.
     */
    public final EventTimeMetricCapture[] getCaptures() {
        return captures;
    }

    /**
     * True only when no slot is null; with any slot missing, the cache mapper produces null.
     */
    public final boolean isComplete() {
        for (var capture : captures) {
            if (capture == null) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeSpansModel)) return false;

        ComposeSpansModel that = (ComposeSpansModel) other;

        // Two models with the same name are equal even if their captures differ, which matters
        // when they are used as set members or map keys.
        if (!Intrinsics.areEqual((Object) composableName, (Object) that.composableName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = composableName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ComposeSpansModel(composableName=" + this.composableName + ')';
    }
}
