/*
 * Wraps the locator's app state use case as a DependencyProvider, looking it up again on every
 * invoke so a collected instance is rebuilt.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowAction;
import com.instabug.apm.di.DependencyProvider;

import org.jetbrains.annotations.Nullable;

public final class AppStateUseCaseProvider implements DependencyProvider {

    @Nullable
    public AppFlowAction getAppStateUseCase() {
        return AppFlowServiceLocator.INSTANCE.getAppStateUseCase();
    }

    @Override
    public Object invoke() {
        return getAppStateUseCase();
    }
}
