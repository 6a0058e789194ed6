/*
 * Supplies the session data readiness manager by asking the app flow service locator singleton for
 * it on each invocation.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessManager;

public final class AppFlowSessionReadinessProvider implements DependencyProvider<SessionDataReadinessManager> {
    @Override
    public SessionDataReadinessManager invoke() {
        return AppFlowServiceLocator.INSTANCE.getReadiness();
    }
}
