// Stand-in for Instabug's v3 session cache (SDK code, not served): kept in memory.
package com.instabug.library.sessionV3.cache;

import com.instabug.library.model.v3Session.Session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InMemorySessionCacheManager implements SessionCacheManager {
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    @Override
    public synchronized void insertOrUpdate(Session session) {
        sessions.put(session.getId(), session);
    }

    @Override
    public synchronized List<Session> querySessions(String syncStatus, Integer limit) {
        List<Session> result = new ArrayList<>();
        for (Session session : sessions.values()) {
            if (limit != null && result.size() >= limit) break;
            if (syncStatus == null || syncStatus.equals(session.getSyncStatus())) {
                result.add(session);
            }
        }
        return result;
    }

    @Override
    public synchronized void deleteSessions(List<String> sessionIds) {
        for (String id : sessionIds) {
            sessions.remove(id);
        }
    }
}
