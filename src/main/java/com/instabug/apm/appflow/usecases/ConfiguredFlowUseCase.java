/*
 * When traces are enabled, sets end reason 1 on the active flows through the handler, passing TRUE
 * as the second argument; with traces off it does nothing. FlowJsonMapper reports code 1 as
 * "abandonment" for flows serialized without a duration.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfigStore;
import com.instabug.apm.appflow.handler.AppFlowHandlerContract;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConfiguredFlowUseCase implements AppFlowAction {
    private final AppFlowConfigStore configurationProvider;
    private final AppFlowHandlerContract handler;

    public ConfiguredFlowUseCase(AppFlowHandlerContract handler, AppFlowConfigStore configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    public void execute(Unit param) {
        AppFlowHandlerContract appFlowHandlerContract;
        Intrinsics.checkNotNullParameter(param, "param");
        if (this.configurationProvider.isTracesEnabled()) {
            appFlowHandlerContract = this.handler;
        } else {
            appFlowHandlerContract = null;
        }
        if (appFlowHandlerContract != null) {
            // AppStateChangeUseCase uses code 0 with the default second argument, whereas this
            // call passes code 1 and an explicit TRUE.
            appFlowHandlerContract.setActiveFlowsEndReason(1, Boolean.TRUE);
        }
    }

    @Override
    public Object invoke(Object o1) {
        execute((Unit) o1);
        return Unit.INSTANCE;
    }
}
