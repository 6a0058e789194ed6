// Stand-in for Instabug's network diagnostics configuration: whether the diagnostics callback is on
// (off until the settings say otherwise).
package com.instabug.library.networkDiagnostics.configuration;

public class NetworkDiagnosticsConfigurationProvider {
    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
