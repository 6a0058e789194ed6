// Stand-in for Instabug's internal SessionCacheUpdater (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.SessionCacheModel;

/**
 * Fills one feature's items into a cached session before it is sent.
 */
public interface SessionCacheUpdater {
    void updateSession(String sessionId, SessionCacheModel sessionCacheModel);
}
