/*
 * Action that takes Unit and calls handler.resetFlowState(). No configuration check guards it, so
 * it runs whether or not traces are enabled.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandlerContract;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FlushFlowsUseCase implements AppFlowAction {
    private final AppFlowHandlerContract handler;

    public FlushFlowsUseCase(AppFlowHandlerContract handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public void execute(Unit param) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.handler.resetFlowState();
    }

    @Override
    public Object invoke(Object o1) {
        execute((Unit) o1);
        return Unit.INSTANCE;
    }
}
