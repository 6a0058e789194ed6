// Stand-in for Instabug's internal SessionMetaDataCacheHandler (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.cache.handler.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per APM session counters of app flows (total and dropped), kept in memory.
 */
public class SessionMetaDataCacheHandler {
    private final Map<String, Integer> appFlowsTotalCount = new ConcurrentHashMap<>();
    private final Map<String, Integer> appFlowsDroppedCount = new ConcurrentHashMap<>();

    public void setAppFlowsTotalCount(String sessionId, int count) {
        appFlowsTotalCount.put(sessionId, count);
    }

    public void setAppFlowsDroppedCount(String sessionId, int count) {
        appFlowsDroppedCount.put(sessionId, count);
    }
}
