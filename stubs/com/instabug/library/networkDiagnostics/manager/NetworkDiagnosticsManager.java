// Stand-in for Instabug's network diagnostics manager: records whether diagnostics were switched off.
package com.instabug.library.networkDiagnostics.manager;

public class NetworkDiagnosticsManager {
    private volatile boolean disabled;

    public void disable() {
        disabled = true;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
