// Stand-in for Instabug's internal SessionDataReadinessListener (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.v3_session_data_readiness;

/**
 * A feature that can load its session data on request, before sessions are read.
 */
public interface SessionDataReadinessListener {
    void loadSessionData();
}
