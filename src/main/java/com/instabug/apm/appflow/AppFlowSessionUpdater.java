/*
 * Prepares a session's app flows before it is sent. It loads the flows recorded for the session id
 * and keeps at most the configured per-request number, newest first. It records in the session
 * counters how many were dropped, then stores the kept list on the cache model.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.apm.appflow.model.AppFlowSpan;
import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.cache.model.SessionCounters;
import com.instabug.apm.networking.mapping.sessions.SessionCacheUpdater;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppFlowSessionUpdater implements SessionCacheUpdater {
    private final AppFlowHandlerContract handler;
    private final AppFlowConfigStore configurationProvider;

    public AppFlowSessionUpdater(AppFlowHandlerContract handler, AppFlowConfigStore configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    /**
     * Returns the list untouched, in its original order, when it has no more than i items.
     * Otherwise it sorts by newest start time and keeps the first i; for example, 8 flows with i =
     * 5 keep the 5 most recent. A negative i makes Kotlin's take throw.
     */
    private final List<AppFlowSpan> sortAndLimit(List<AppFlowSpan> list, int i) {
        List<AppFlowSpan> appFlowSpans;
        if (list.size() > i) {
            appFlowSpans = list;
        } else {
            appFlowSpans = null;
        }
        if (appFlowSpans != null) {
            List<AppFlowSpan> sorted = CollectionsKt.sortedWith(appFlowSpans, new DescendingFlowComparator());
            if (sorted != null) {
                List<AppFlowSpan> take = CollectionsKt.take(sorted, i);
                if (take != null) {
                    return take;
                }
            }
        }
        return list;
    }

    /**
     * Only when fewer flows were kept (i) than loaded (i2) does it set droppedFlowsLimit to the
     * total and droppedFlowsReq to the number dropped. Otherwise, or when the counters are null,
     * the counters keep their earlier values. The caller ignores the returned Unit or null.
     */
    private final Unit updateCounters(SessionCounters sessionCountersModel, int i, int i2) {
        Unit unit = null;

        if (sessionCountersModel != null) {
            if (!(i < i2)) {
                sessionCountersModel = null;
            }
            if (sessionCountersModel != null) {
                sessionCountersModel.setDroppedFlowsLimit(i2);
                sessionCountersModel.setDroppedFlowsReq(i2 - i);
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }

    /**
     * The counters are updated from both list sizes before the trimmed list replaces the session's
     * flows.
     */
    @Override
    public void updateSession(String sessionId, SessionCacheModel sessionCacheModel) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionCacheModel, "sessionCacheModel");
        List<AppFlowSpan> appFlows = handler.listFlowAttributes(sessionId);
        int limitPerRequest = configurationProvider.getLimitPerRequest();
        List<AppFlowSpan> limitedAppFlowSpans = sortAndLimit(appFlows, limitPerRequest);
        updateCounters(sessionCacheModel.getSessionCounters(), limitedAppFlowSpans.size(), appFlows.size());
        sessionCacheModel.setAppFlows(limitedAppFlowSpans);
    }
}
