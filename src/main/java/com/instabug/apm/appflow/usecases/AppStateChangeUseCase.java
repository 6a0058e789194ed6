/*
 * Reacts to an app state change given as a pair of events, but only when traces are enabled. When
 * the pair is a foreground event followed by a background event, it asks the handler whether the
 * span between the two timestamps is in range. If the answer is false, it sets end reason 0 on the
 * active flows. In the enabled case it then calls setFlowTrackingEnabled(false), whether or not
 * the range check ran.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.handler.AppFlowHandlerContract;
import com.instabug.library.core.eventbus.AppStateEvent;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppStateChangeUseCase implements AppFlowAction {
    private final AppFlowConfigStore configurationProvider;
    private final AppFlowHandlerContract handler;

    public AppStateChangeUseCase(AppFlowHandlerContract handler, AppFlowConfigStore configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    private final Boolean checkFlowState() {
        return this.handler.setFlowTrackingEnabled(false);
    }

    /**
     * isFlowInRange receives the background time, then the foreground time, both in milliseconds,
     * plus 1. The $default call passes bitmask 2, so the second argument of
     * setActiveFlowsEndReason takes its declared default.
     */
    private final Boolean trackBackgroundDuration(AppStateEvent.ForegroundAppStateEvent state, AppStateEvent.BackgroundAppStateEvent previousState) {
        Boolean inRange = this.handler.isFlowInRange(previousState.getTimeStampMillis(), state.getTimeStampMillis(), 1);
        Boolean result = null;
        // (inRange ? null : inRange) is non-null only when inRange is false, so only an explicit
        // false ends flows; true or null leave them untouched and return null.
        if (inRange != null && (inRange.booleanValue() ? null : inRange) != null) {
            result = AppFlowHandlerContract.DefaultImpls.setActiveFlowsEndReason$default(this.handler, 0, null, 2, null);
        }
        return result;
    }

    private final void processStateChange(Pair appState) {
        // A pair whose second event is null comes back as null and returns early, so a change
        // without a previous event never triggers the range check.
        Pair pair = pairWithBackground(appState);
        if (pair == null || !(pair.component1() instanceof AppStateEvent.ForegroundAppStateEvent)
                || !(pair.component2() instanceof AppStateEvent.BackgroundAppStateEvent)) {
            return;
        }
        // The first element must be a foreground event and the second a background event,
        // otherwise the range check is skipped.
        trackBackgroundDuration((AppStateEvent.ForegroundAppStateEvent) pair.component1(), (AppStateEvent.BackgroundAppStateEvent) pair.component2());
    }

    /**
     * Returns a new pair with the same elements when the second one is non-null, and null
     * otherwise.
     */
    private final Pair pairWithBackground(Pair pair) {
        Object second = pair.component2();
        if (!(second != null)) {
            second = null;
        }
        if (second != null) {
            return new Pair(pair.component1(), second);
        }
        return null;
    }

    public void execute(Pair param) {
        AppFlowHandlerContract appFlowHandlerContract;
        Intrinsics.checkNotNullParameter(param, "param");
        // The handler is selected only when traces are enabled, so with traces off neither the
        // range check nor the tracking update runs.
        if (this.configurationProvider.isTracesEnabled()) {
            appFlowHandlerContract = this.handler;
        } else {
            appFlowHandlerContract = null;
        }
        if (appFlowHandlerContract != null) {
            processStateChange(param);
            // This runs on every enabled call, including those that returned early from
            // processStateChange.
            checkFlowState();
        }
    }

    @Override
    public Object invoke(Object o1) {
        execute((Pair) o1);
        return Unit.INSTANCE;
    }
}
