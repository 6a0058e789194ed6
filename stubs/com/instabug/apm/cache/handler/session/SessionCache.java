// Stand-in for Instabug's internal SessionCache (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.cache.handler.session;

/**
 * Per-session counters kept in the APM cache.
 */
public interface SessionCache {
    void incrementTracesCount(String sessionId, int count);
}
