/*
 * Supplies the app state dispatcher by asking the app flow service locator singleton for it on
 * each invocation.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.di.DependencyProvider;

public final class AppStateDispatcherProvider implements DependencyProvider<AppStateDispatcher> {
    @Override
    public AppStateDispatcher invoke() {
        return AppFlowServiceLocator.INSTANCE.getAppStateDispatcher();
    }
}
