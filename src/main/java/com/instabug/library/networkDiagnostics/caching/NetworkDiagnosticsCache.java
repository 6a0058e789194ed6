/*
 * Contract for storing, reading back and removing a single network-diagnostics wrapper.
 */
package com.instabug.library.networkDiagnostics.caching;

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper;

public interface NetworkDiagnosticsCache {
    void save(NetworkDiagnosticsWrapper networkDiagnosticsWrapper);
    NetworkDiagnosticsWrapper load();
    void clear();
}
