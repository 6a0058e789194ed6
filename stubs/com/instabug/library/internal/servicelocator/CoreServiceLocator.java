// Stand-in for Instabug's CoreServiceLocator: process-wide singletons of the core SDK; only the members
// this app calls.
package com.instabug.library.internal.servicelocator;

import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfigurationProvider;
import com.instabug.library.networkDiagnostics.manager.NetworkDiagnosticsManager;

public final class CoreServiceLocator {
    private static final NetworkDiagnosticsConfigurationProvider DIAGNOSTICS_CONFIG = new NetworkDiagnosticsConfigurationProvider();
    private static final NetworkDiagnosticsManager DIAGNOSTICS_MANAGER = new NetworkDiagnosticsManager();

    private CoreServiceLocator() {
    }

    public static NetworkDiagnosticsConfigurationProvider getNetworkDiagnosticsConfigurationProvider() {
        return DIAGNOSTICS_CONFIG;
    }

    public static NetworkDiagnosticsManager getNetworkDiagnosticsManager() {
        return DIAGNOSTICS_MANAGER;
    }
}
