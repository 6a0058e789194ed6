/*
 * Routes app state changes to app flow use cases on the injected executor, not on the caller's
 * thread. A background event runs the background use case with no argument. A foreground event
 * runs the foreground use case with that event paired with its companion event, but only if the
 * companion is null or a background event. Use cases are fetched from their providers at dispatch
 * time and skipped when a provider returns null.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appStateDispacher.AppStateEventPair;
import com.instabug.apm.appflow.usecases.AppFlowAction;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.library.core.eventbus.AppStateEvent;

import java.util.concurrent.Executor;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppStateEventDispatcher implements com.instabug.apm.appStateDispacher.AppStateDispatcher {
    private final DependencyProvider foregroundUseCaseProvider;
    private final DependencyProvider backgroundUseCaseProvider;
    private final Executor executor;

    public AppStateEventDispatcher(DependencyProvider foregroundUseCaseProvider, DependencyProvider backgroundUseCaseProvider, Executor executor) {
        Intrinsics.checkNotNullParameter(foregroundUseCaseProvider, "foregroundUseCaseProvider");
        Intrinsics.checkNotNullParameter(backgroundUseCaseProvider, "backgroundUseCaseProvider");
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.foregroundUseCaseProvider = foregroundUseCaseProvider;
        this.backgroundUseCaseProvider = backgroundUseCaseProvider;
        this.executor = executor;
    }

    /**
     * Any other companion event, such as a second foreground event, drops the call, so two
     * foreground events in a row do not trigger the use case.
     */
    private final void dispatchForegroundEvent(AppStateEvent backgroundEvent, AppStateEvent.ForegroundAppStateEvent event) {
        if (backgroundEvent instanceof AppStateEvent.BackgroundAppStateEvent || backgroundEvent == null) {
            AppFlowAction action = (AppFlowAction) this.foregroundUseCaseProvider.invoke();
            if (action != null) {
                action.invoke(TuplesKt.to(event, backgroundEvent));
            }
        }
    }

    @Override
    public void onAppStateChanged(AppStateEventPair events) {
        Intrinsics.checkNotNullParameter(events, "events");
        // The pair is read inside the task, so a null first event or an event of another kind is
        // ignored on the executor thread, after the caller has returned.
        executor.execute(() -> {
            AppStateEvent event = events.getForegroundEvent();
            if (event != null) {
                if (event instanceof AppStateEvent.BackgroundAppStateEvent) {
                    AppFlowAction action = (AppFlowAction) backgroundUseCaseProvider.invoke();
                    if (action != null) {
                        action.invoke(Unit.INSTANCE);
                    }
                } else if (event instanceof AppStateEvent.ForegroundAppStateEvent) {
                    dispatchForegroundEvent(events.getBackgroundEvent(), (AppStateEvent.ForegroundAppStateEvent) event);
                }
            }
        });
    }
}
