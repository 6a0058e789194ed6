/*
 * Read-only view of session key state plus a refresh trigger that returns a Future of the result,
 * bounded by a timeout in milliseconds.
 */
package com.sendbird.android.internal.main;

import com.sendbird.android.internal.network.session.SessionRefreshResult;

import java.util.concurrent.Future;

public interface SessionInterface {
    boolean getHasSavedSessionKey();

    boolean getHasSessionKey();

    String getSessionKey();

    boolean getUseWebSocket();

    Future<SessionRefreshResult> refreshSession(int timeoutMs);

    public static final class DefaultImpls {
        /**
         * Shared default for getHasSessionKey: a key counts as present only when it is non-null
         * and non-empty.
         */
        public static boolean getHasSessionKey(SessionInterface sessionInterface) {
            String sessionKey = sessionInterface.getSessionKey();
            return !(sessionKey == null || sessionKey.length() == 0);
        }
    }
}
