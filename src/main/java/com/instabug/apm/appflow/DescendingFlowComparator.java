/*
 * Orders app flow spans by start timestamp, latest first, by swapping the operands; compareValues
 * puts spans with a null timestamp after those that have one.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.model.AppFlowSpan;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingFlowComparator implements Comparator<AppFlowSpan> {
    @Override
    public final int compare(AppFlowSpan o1, AppFlowSpan o2) {
        return ComparisonsKt.compareValues(o2.getStartTimeStampMu(), o1.getStartTimeStampMu());
    }
}
