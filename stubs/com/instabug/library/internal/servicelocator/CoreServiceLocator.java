// Stand-in for Instabug's CoreServiceLocator: process-wide singletons of the core SDK; only the members
// this app calls.
package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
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

    /** The SDK's core preferences file, or null before the SDK has a context. */
    public static SharedPreferences getCorePreferences() {
        Context context = Instabug.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
    }

    /** A setting kept in the core preferences: the pair gives its key and default. */
    public static <T> PreferencesProperty<T> corePref(kotlin.Pair<String, ? extends T> keyAndDefault) {
        return new PreferencesProperty<T>(keyAndDefault.getFirst(), keyAndDefault.getSecond()) {
            @Override
            public SharedPreferences getPref() {
                return getCorePreferences();
            }
        };
    }
}
