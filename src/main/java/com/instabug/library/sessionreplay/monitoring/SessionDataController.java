/*
 * Feeds session replay monitoring data into the session reporting flow. collectSessionsData reads
 * the stored spans of the requested session ids through the monitoring store, aggregating each
 * into an SRAnalytics. It then maps each result to JSON and returns it keyed by session id.
 * dropSessionData deletes the spans for the same ids using the same selector type, so collection
 * and deletion pick the same folders.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.SessionIdsSelector;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.v3Session.IBGSessionData;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.util.extenstions.LoggingExtKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.TuplesKt;

import org.json.JSONObject;

/**
 * This class is responsible for mapping the monitoring data to session data per session
 */
public final class SessionDataController implements FeatureSessionDataController {
    private final MonitoringStore dataStore;
    private final Mapper dataMapper;

    public SessionDataController(MonitoringStore dataStore, Mapper dataMapper) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(dataMapper, "dataMapper");
        this.dataStore = dataStore;
        this.dataMapper = dataMapper;
    }

    @Override
    public Map collectSessionsData(List sessionsIds) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        String message = new StringBuilder("[Monitoring] Collecting session data for sessions ").append(sessionsIds).toString();
        String tag = "IBG-SR";
        LoggingExtKt.log(message, tag);
        // get() blocks the calling thread until the store finishes reading. An interruption, or a
        // failure inside the future, surfaces as the declared exceptions.
        Object retrieved = this.dataStore.readSpans(new AnalyticsAggregator(), new SessionIdsSelector(sessionsIds)).get();
        Intrinsics.checkNotNullExpressionValue(retrieved, "dataStore.retrieve(\n    …sionsIds)\n        ).get()");
        // The read result is treated as an Iterable of SRAnalytics, and toList copies it before it
        // is iterated.
        Iterable analyticsList = CollectionsKt.toList((Iterable) retrieved);
        // The map is presized from the result count with a floor of 16. For 3 results the computed
        // capacity is below 16 and is raised to 16.
        Map sessionsData = (Map)(new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(analyticsList, 10)), 16)));
        Iterator iterator = analyticsList.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            SRAnalytics analytics = (SRAnalytics)element;
            // Each session gets one IBGSessionData labelled "sra", whose payload is the mapper's
            // output cast to JSONObject. A repeated session id overwrites the earlier entry, and
            // LinkedHashMap keeps the read order.
            Pair entry = TuplesKt.to(analytics.getSessionId(), new IBGSessionData("sra", (JSONObject)this.dataMapper.map(analytics)));
            sessionsData.put(entry.getFirst(), entry.getSecond());
        }

        return sessionsData;
    }

    /**
     * Only logs and starts deletion; nothing is returned, so callers cannot tell from this method
     * whether deletion finished.
     */
    @Override
    public void dropSessionData(List sessionsIds) {
        Intrinsics.checkNotNullParameter(sessionsIds, "sessionsIds");
        String message = new StringBuilder("[Monitoring] Dropping session data for sessions ").append(sessionsIds).toString();
        String tag = "IBG-SR";
        LoggingExtKt.log(message, tag);
        this.dataStore.deleteSpans(new SessionIdsSelector(sessionsIds));
    }
}
