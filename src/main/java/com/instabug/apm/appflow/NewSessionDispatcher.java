/*
 * Forwards each new-session event to the app flow new-session use case on a background executor.
 * Both the executor and the use case are fetched from their providers on every event, and the use
 * case only inside the submitted task. When the use case provider returns null, the event is
 * dropped.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.usecases.AppFlowAction;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.handler.session.SessionListener;
import com.instabug.library.model.common.Session;

import java.util.concurrent.Executor;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewSessionDispatcher implements SessionListener {
    private final DependencyProvider executorProvider;
    private final DependencyProvider appFlowNewSessionUseCaseProvider;

    public NewSessionDispatcher(DependencyProvider executorProvider, DependencyProvider appFlowNewSessionUseCaseProvider) {
        Intrinsics.checkNotNullParameter(executorProvider, "executorProvider");
        Intrinsics.checkNotNullParameter(appFlowNewSessionUseCaseProvider, "appFlowNewSessionUseCaseProvider");
        this.executorProvider = executorProvider;
        this.appFlowNewSessionUseCaseProvider = appFlowNewSessionUseCaseProvider;
    }

    @Override
    public void onNewSessionStarted(Session runningSession, Session session) {
        Intrinsics.checkNotNullParameter(runningSession, "runningSession");
        ((Executor)executorProvider.invoke()).execute(() -> {
            Intrinsics.checkNotNullParameter(runningSession, "$runningSession");
            Object invoke = appFlowNewSessionUseCaseProvider.invoke();
            if (invoke != null) {
                AppFlowAction appFlowAction = (AppFlowAction) invoke;
                appFlowAction.invoke(TuplesKt.to(runningSession, session));
            }
        });
    }
}
