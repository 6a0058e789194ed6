// Stand-in for Instabug's internal APM SessionHandler (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.handler.session;

import com.instabug.library.model.common.Session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows the running session and the one before each session; it follows the session starts told
 * to SessionObserverRegistry.
 */
public class SessionHandler implements SessionListener {
    private volatile Session currentSession;
    private final Map<String, String> previousSessionIds = new ConcurrentHashMap<>();

    @Override
    public void onNewSessionStarted(Session runningSession, Session lastSession) {
        if (runningSession == null) return;
        if (lastSession != null) {
            previousSessionIds.put(runningSession.getId(), lastSession.getId());
        }
        currentSession = runningSession;
    }

    /**
     * APM's session for a started core session: the session listeners (this handler, app flows) are
     * told of it, with the one that ran before it.
     */
    public void startSession(Session coreSession) {
        SessionObserverRegistry.notifyNewSessionStarted(coreSession, currentSession);
    }

    /** The running session, or null before the first one starts. */
    public Session getCurrentSession() {
        return currentSession;
    }

    public String getCurrentSessionId() {
        Session session = currentSession;
        return session == null ? null : session.getId();
    }

    /** The session that ran before sessionId, or null when none is known. */
    public String getPreviousSessionId(String sessionId) {
        return sessionId == null ? null : previousSessionIds.get(sessionId);
    }
}
