/*
 * Gives use cases a DependencyProvider that, on each invoke, returns the app state event currently
 * held by the registry's dispatcher, which may be null.
 */
package com.instabug.apm.appflow.di;

import com.instabug.library.core.eventbus.AppStateEvent;

import com.instabug.apm.di.ApmDependencyRegistry;
import com.instabug.apm.di.DependencyProvider;

import org.jetbrains.annotations.Nullable;

public final class AppStateEventProvider implements DependencyProvider {

    @Nullable
    public AppStateEvent getAppStateEvent() {
        return ApmDependencyRegistry.getAppStateEventDispatcher().getEvent();
    }

    @Override
    public Object invoke() {
        return getAppStateEvent();
    }
}
