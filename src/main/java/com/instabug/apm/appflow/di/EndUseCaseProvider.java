/*
 * Hands the end use case to the manager as a DependencyProvider; each invoke asks the locator
 * again and may return null.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowAction;
import com.instabug.apm.di.DependencyProvider;

import org.jetbrains.annotations.Nullable;

public final class EndUseCaseProvider implements DependencyProvider {

    @Nullable
    public AppFlowAction getEndUseCase() {
        return AppFlowServiceLocator.INSTANCE.getEndUseCase();
    }

    @Override
    public Object invoke() {
        return getEndUseCase();
    }
}
