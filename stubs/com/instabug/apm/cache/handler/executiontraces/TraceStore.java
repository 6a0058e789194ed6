// Stand-in for Instabug's internal TraceStore (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.apm.cache.model.ExecutionTrace;

import java.util.List;

/**
 * Traces captured before they are given a session, read and removed from the head.
 */
public interface TraceStore {
    /** Up to maxCount traces from the head, oldest first; null or empty when none are left. */
    List<ExecutionTrace> getTraces(long maxCount);

    /** Removes count traces from the head. */
    void deleteTraces(int count);
}
