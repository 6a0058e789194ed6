/*
 * Moves execution traces out of a store and back into the trace cache when one session gives way
 * to another. migrateTraces reads the configured batch size once, then repeats a cycle: fetch a
 * batch from the store, re-save each trace under a session, delete that many from the store.
 * Traces that have not ended go to the new session and ended ones stay with the old session. Each
 * save also raises the session's trace count when a session cache exists.
 */
package com.instabug.apm.cache.handler.executiontraces;

import com.instabug.apm.cache.handler.session.SessionCache;
import com.instabug.apm.cache.model.ExecutionTrace;
import com.instabug.apm.configuration.ApmConfigurations;
import com.instabug.library.model.common.Session;

import java.util.List;
import java.util.concurrent.Executor;

public class ExecutionTraceHandler implements SessionTransitionListener {

    private final TraceCache traceCache;
    private final TraceStore traceStore;
    private final ApmConfigurations configuration;
    private final SessionCache sessionCache;

    public ExecutionTraceHandler(TraceCache traceCache, TraceStore traceStore, ApmConfigurations configuration,
                                 Executor executor, SessionCache sessionCache) {
        this.traceCache = traceCache;
        this.traceStore = traceStore;
        this.configuration = configuration;
        this.sessionCache = sessionCache;
    }

    /**
     * Passes the batch size straight to the store; what comes back decides whether migrateTraces
     * keeps looping.
     */
    List<ExecutionTrace> getTraces(long maxCount) {
        return traceStore.getTraces(maxCount);
    }

    /**
     * Always inserts the trace; counts it only when a session cache was given.
     */
    void saveTrace(ExecutionTrace trace, Session session) {
        traceCache.insertTrace(session.getId(), trace);
        if (sessionCache != null) {
            sessionCache.incrementTracesCount(session.getId(), 1);
        }
    }

    // Moves stored traces batch by batch until no more are returned.
    @Override
    public void migrateTraces(Session oldSession, Session newSession) {
        List<ExecutionTrace> executionTraces;
        // Read once, so every round of the loop uses the same size. For example, with 50 each
        // fetch asks for 50, and the loop ends on the first null or empty result.
        long configPageSize = configuration.getBatchSize();
        do {
            executionTraces = getTraces(configPageSize);
            // A null batch skips saving and deleting and also ends the loop.
            if (executionTraces != null) {
                for (ExecutionTrace trace : executionTraces) {
                    if (isPending(trace)) {
                        saveTrace(trace, newSession);
                    } else {
                        saveTrace(trace, oldSession);
                    }
                }
                // Runs only after every trace in the batch has been re-saved, so a trace is
                // removed from the store only once it exists in the cache.
                deleteTraces(executionTraces);
            }

        } while (executionTraces != null && executionTraces.size() > 0);
    }

    void deleteTraces(List<ExecutionTrace> traces) {
        // Only the batch's size is passed on, so the store decides which rows that count removes.
        traceStore.deleteTraces(traces.size());
    }

    // True for every trace that has not ended, whether started or not.
    boolean isPending(ExecutionTrace trace) {
        return (!trace.isEnded() && trace.isStarted()) || (!trace.isEnded() && !trace.isStarted());
    }
}
