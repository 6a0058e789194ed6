// Stand-in for Instabug's NetworkDiagnosticsWrapper: the current and the previous diagnostics records.
package com.instabug.library.networkDiagnostics.model;

public class NetworkDiagnosticsWrapper {
    private final NetworkDiagnosticsRecord current;
    private final NetworkDiagnosticsRecord previous;

    public NetworkDiagnosticsWrapper(NetworkDiagnosticsRecord current, NetworkDiagnosticsRecord previous) {
        this.current = current;
        this.previous = previous;
    }

    public NetworkDiagnosticsRecord getCurrent() {
        return current;
    }

    public NetworkDiagnosticsRecord getPrevious() {
        return previous;
    }
}
