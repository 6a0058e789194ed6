// Stand-in for Instabug's internal SessionDataReadyCallback (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.v3_session_data_readiness;

/**
 * Run once session data is ready.
 */
public interface SessionDataReadyCallback {
    void invoke();
}
