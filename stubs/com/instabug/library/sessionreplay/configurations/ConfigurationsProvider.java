// Stand-in for Instabug's session replay ConfigurationsProvider (SDK code, not served): written from the
// callers in this repo.
package com.instabug.library.sessionreplay.configurations;

public interface ConfigurationsProvider {
    /** Whether session replay monitoring (its own analytics) is switched on. */
    boolean isMonitoringEnabled();
}
