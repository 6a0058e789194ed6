/*
 * Handles a session change given as a pair of sessions, but only when traces are enabled. It gives
 * the handler the first session's id as the current session and then calls isFlowAttributeSet with
 * both ids, where the second may be null. Finally it runs an optional readiness callback, but only
 * if a readiness manager exists and reports ready.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessManager;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadyCallback;
import com.instabug.library.model.common.Session;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SessionChangeUseCase implements AppFlowAction {
    private final AppFlowHandlerContract appFlowHandler;
    private final AppFlowConfigStore configurations;
    private final SessionDataReadinessManager readinessChecker;
    private final SessionDataReadyCallback readyCallback;

    /**
     * The readiness manager and the callback are not null-checked, and either being null just
     * skips the callback.
     */
    public SessionChangeUseCase(AppFlowHandlerContract appFlowHandler, AppFlowConfigStore configurations, SessionDataReadinessManager sessionDataReadinessManager, SessionDataReadyCallback readyCallback) {
        Intrinsics.checkNotNullParameter(appFlowHandler, "appFlowHandler");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.appFlowHandler = appFlowHandler;
        this.configurations = configurations;
        this.readinessChecker = sessionDataReadinessManager;
        this.readyCallback = readyCallback;
    }

    /**
     * With no manager this is false, which keeps the callback from running.
     */
    private final boolean isReadinessSatisfied() {
        SessionDataReadinessManager sessionDataReadinessManager = this.readinessChecker;
        return sessionDataReadinessManager != null && sessionDataReadinessManager.isReady();
    }

    /**
     * Returns Unit when the callback ran, and null when there is no callback or readiness is not
     * met.
     */
    private final Unit runReadyCallback() {
        SessionDataReadyCallback callback = this.readyCallback;
        Unit result = null;
        if (callback != null) {
            if (!isReadinessSatisfied()) {
                callback = null;
            }
            if (callback != null) {
                callback.invoke();
                result = Unit.INSTANCE;
            }
        }
        return result;
    }

    public void execute(Pair param) {
        boolean tracesEnabled;
        Intrinsics.checkNotNullParameter(param, "param");
        tracesEnabled = this.configurations.isTracesEnabled();
        // With traces off nothing happens: the handler is not updated and the callback does not
        // run.
        Pair pair = tracesEnabled ? param : null;
        if (pair == null) {
            return;
        }
        // The first session is cast and dereferenced directly, so it must be non-null, while a
        // null second session just gives a null id. For example, (A, null) leads to
        // updateCurrentSession("A") and then isFlowAttributeSet("A", null).
        String id = ((Session) pair.component1()).getId();
        Session second = (Session) pair.component2();
        Pair pair2 = new Pair(id, second != null ? second.getId() : null);
        String currentSessionId = (String) pair2.component1();
        String secondSessionId = (String) pair2.component2();
        AppFlowHandlerContract appFlowHandlerContract = this.appFlowHandler;
        // A null id on the first session throws here, before the handler is touched.
        Intrinsics.checkNotNullExpressionValue(currentSessionId, "currentSessionId");
        appFlowHandlerContract.updateCurrentSession(currentSessionId);
        // The returned value is ignored, so only the call's side effects on the handler matter.
        this.appFlowHandler.isFlowAttributeSet(currentSessionId, secondSessionId);
        // The callback runs after both handler updates, so it sees the new current session.
        runReadyCallback();
    }

    @Override
    public Object invoke(Object o1) {
        execute((Pair) o1);
        return Unit.INSTANCE;
    }
}
