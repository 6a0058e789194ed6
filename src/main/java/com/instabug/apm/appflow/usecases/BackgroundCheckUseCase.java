/*
 * Answers whether the app has been in the background at a given time. It reads the latest app
 * state event from the provider, and when that event is a background event it asks the handler
 * whether the given time is in range of the event's timestamp. Any other state, including none,
 * yields false.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.apm.di.DependencyProvider;
import com.instabug.library.core.eventbus.AppStateEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundCheckUseCase implements AppFlowAction {
    private final DependencyProvider appStateProvider;
    private final AppFlowHandlerContract handler;

    public BackgroundCheckUseCase(DependencyProvider appStateProvider, AppFlowHandlerContract handler) {
        Intrinsics.checkNotNullParameter(appStateProvider, "appStateProvider");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.appStateProvider = appStateProvider;
        this.handler = handler;
    }

    public Boolean isInBackgroundAt(long timeStamp) {
        // The provider is queried on every call, so the answer reflects the state at that moment,
        // and a null event fails instanceof and yields false.
        AppStateEvent appStateEvent = (AppStateEvent) this.appStateProvider.invoke();
        if (appStateEvent instanceof AppStateEvent.BackgroundAppStateEvent) {
            return this.handler.isFlowInRange(((AppStateEvent.BackgroundAppStateEvent) appStateEvent).getTimeStampMillis(), timeStamp, 1);
        }
        return Boolean.FALSE;
    }

    @Override
    public Object invoke(Object o1) {
        // The argument must be a Number, and it is passed on as a long timestamp in milliseconds.
        return isInBackgroundAt(((Number) o1).longValue());
    }
}
