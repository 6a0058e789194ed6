// Stand-in for Instabug's internal TraceCache (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.apm.cache.model.ExecutionTrace;

/**
 * Execution traces kept under the session they belong to.
 */
public interface TraceCache {
    void insertTrace(String sessionId, ExecutionTrace trace);
}
