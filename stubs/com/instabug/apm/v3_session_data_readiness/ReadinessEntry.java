// Stand-in for Instabug's internal ReadinessEntry (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.v3_session_data_readiness;

/**
 * Readiness of one session's APM data; once marked ready it stays ready.
 */
public final class ReadinessEntry {
    private volatile boolean ready;

    public void markReady() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }
}
