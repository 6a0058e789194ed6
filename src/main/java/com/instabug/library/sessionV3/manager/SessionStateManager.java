/*
 * Holds the current session state and reports changes on the core event bus: an Active state posts
 * V3SessionStarted, Finished posts V3SessionFinished, and any other state posts nothing. Reads and
 * writes both lock the singleton, so getSession never sees a state before its event has been
 * posted.
 */
package com.instabug.library.sessionV3.manager;

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.model.common.Session;
import com.instabug.library.model.v3Session.SessionState;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStateManager implements SessionProvider {
    /**
     * Static and volatile, and every access here also locks INSTANCE; it is null until the first
     * setState.
     */
    private static volatile SessionState currentState;
    public static final SessionStateManager INSTANCE = new SessionStateManager();

    private SessionStateManager() {}

    private void onStateChanged(SessionState state) {
        if (state instanceof SessionState.Active) {
            notifySessionStarted();
        } else if (Intrinsics.areEqual(state, SessionState.Finished.INSTANCE)) {
            notifySessionFinished();
        }
    }

    private void notifySessionStarted() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionStarted.INSTANCE);
    }

    @Override
    public Session getSession() {
        Session session;
        synchronized (this) {
            SessionState state = currentState;
            // Gives a session only for an Active state; before any state is set, and for any other
            // state, it is null.
            session = state instanceof SessionState.Active
                    ? ((SessionState.Active) state).getSession() : null;
        }
        return session;
    }

    private void notifySessionFinished() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.V3Session.V3SessionFinished.INSTANCE);
    }

    @Override
    public void setState(SessionState state) {
        synchronized (this) {
            currentState = state;
            // Runs while the lock is still held, so events are posted in the same order as the
            // state changes.
            INSTANCE.onStateChanged(state);
        }
    }
}
