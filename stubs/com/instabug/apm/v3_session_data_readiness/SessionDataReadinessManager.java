// Stand-in for Instabug's internal SessionDataReadinessManager (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.v3_session_data_readiness;

import java.util.Map;

/**
 * Marks, per session id, the entries whose data this feature has ready.
 */
public interface SessionDataReadinessManager {
    void onReadinessChanged(Map<String, ReadinessEntry> readiness);

    boolean isReady();
}
