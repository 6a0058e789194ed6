// Stand-in for Instabug's internal SessionCacheModel (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.cache.model;

import com.instabug.apm.appflow.model.AppFlowSpan;

import java.util.List;

/**
 * A cached APM session with the items that go with it when it is sent.
 */
public class SessionCacheModel {
    private final String id;
    private SessionCounters sessionCounters;
    private List<AppFlowSpan> appFlows;
    private List<ExecutionTrace> executionTraces;

    public SessionCacheModel(String id) {
        this.id = id;
    }

    public String getId() { return id; }

    public SessionCounters getSessionCounters() { return sessionCounters; }

    public void setSessionCounters(SessionCounters counters) { sessionCounters = counters; }

    public List<AppFlowSpan> getAppFlows() { return appFlows; }

    public void setAppFlows(List<AppFlowSpan> flows) { appFlows = flows; }

    public List<ExecutionTrace> getExecutionTraces() { return executionTraces; }

    public void setExecutionTraces(List<ExecutionTrace> traces) { executionTraces = traces; }
}
