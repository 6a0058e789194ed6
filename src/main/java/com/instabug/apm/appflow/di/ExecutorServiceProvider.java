/*
 * Supplies the executor service by asking the app flow service locator singleton for it on each
 * invocation.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.DependencyProvider;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceProvider implements DependencyProvider<ExecutorService> {
    @Override
    public ExecutorService invoke() {
        return AppFlowServiceLocator.INSTANCE.getExecutor();
    }
}
