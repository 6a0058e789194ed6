package com.app.dream11.core.factory;

import android.os.SystemClock;

import java.util.UUID;

/**
 * The app session: a new session starts when the app comes to the foreground after more than
 * thirty minutes away.
 */
public final class SessionServices {
    private final SessionManager sessionManager = new SessionManager();

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public static final class SessionManager {
        static final long SESSION_TIMEOUT_MS = 30L * 60L * 1000L;
        private final Tracker tracker = new Tracker();
        private String sessionId = UUID.randomUUID().toString();
        /** The last moment the app was in the foreground: when it came there, or when it left. */
        private long lastForegroundAt;

        public Tracker getTracker() {
            return tracker;
        }

        public synchronized String getSessionId() {
            return sessionId;
        }

        /** Ends the session (e.g. on sign-out): the next one gets a new id. */
        public synchronized void reset() {
            sessionId = UUID.randomUUID().toString();
            lastForegroundAt = 0;
        }

        public final class Tracker {
            public void onAppForeground() {
                synchronized (SessionManager.this) {
                    long now = SystemClock.elapsedRealtime();
                    if (lastForegroundAt != 0 && now - lastForegroundAt > SESSION_TIMEOUT_MS) {
                        sessionId = UUID.randomUUID().toString();
                    }
                    lastForegroundAt = now;
                }
            }

            public void onAppBackground() {
                synchronized (SessionManager.this) {
                    lastForegroundAt = SystemClock.elapsedRealtime();
                }
            }
        }
    }
}
