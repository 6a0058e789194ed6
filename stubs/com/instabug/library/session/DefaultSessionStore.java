// Stand-in for Instabug's DefaultSessionStore (SDK code, not served): keeps waiting sessions in memory.
package com.instabug.library.session;

import com.instabug.library.model.session.CoreSession;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DefaultSessionStore implements SessionStore {
    public static final DefaultSessionStore INSTANCE = new DefaultSessionStore();

    private final List<CoreSession> sessions = new ArrayList<>();

    private DefaultSessionStore() {
    }

    @Override
    public synchronized void save(CoreSession session) {
        sessions.add(session);
    }

    @Override
    public synchronized List<CoreSession> getSessions() {
        return new ArrayList<>(sessions);
    }

    @Override
    public synchronized void delete(Collection<String> sessionIds) {
        sessions.removeIf(s -> sessionIds.contains(s.getId()));
    }
}
