/*
 * Supplies, as an AppFlowAction dependency, whatever the app flow service locator singleton
 * returns for its attribute use case.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowAction;
import com.instabug.apm.di.DependencyProvider;

public final class AppFlowUseCaseProvider implements DependencyProvider<AppFlowAction> {
    @Override
    public AppFlowAction invoke() {
        return AppFlowServiceLocator.INSTANCE.getAttributeUseCase();
    }
}
