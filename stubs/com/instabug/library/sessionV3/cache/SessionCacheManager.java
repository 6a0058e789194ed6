// Stand-in for Instabug's v3 SessionCacheManager (SDK code, not served): the cached v3 sessions.
package com.instabug.library.sessionV3.cache;

import com.instabug.library.model.v3Session.Session;

import java.util.List;

public interface SessionCacheManager {
    void insertOrUpdate(Session session);

    /**
     * Cached sessions, oldest first; syncStatus (null: any) filters by sync status and limit (null:
     * all) caps the count.
     */
    List<Session> querySessions(String syncStatus, Integer limit);

    void deleteSessions(List<String> sessionIds);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Kotlin default-arguments bridge: bit 1 drops syncStatus, bit 2 drops limit. */
        public static List<Session> querySessions$default(SessionCacheManager manager, String syncStatus, Integer limit, int mask, Object marker) {
            if ((mask & 1) != 0) syncStatus = null;
            if ((mask & 2) != 0) limit = null;
            return manager.querySessions(syncStatus, limit);
        }
    }
}
