/*
 * Hands the update use case to the manager as a DependencyProvider; each invoke asks the locator
 * again, so it may return null.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowAction;
import com.instabug.apm.di.DependencyProvider;

import org.jetbrains.annotations.Nullable;

public final class UpdateUseCaseProvider implements DependencyProvider {

    @Nullable
    public AppFlowAction getUpdateUseCase() {
        return AppFlowServiceLocator.INSTANCE.getUpdateUseCase();
    }

    @Override
    public Object invoke() {
        return getUpdateUseCase();
    }
}
