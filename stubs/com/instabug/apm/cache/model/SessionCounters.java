// Stand-in for Instabug's internal SessionCounters (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.cache.model;

/**
 * Per-session counts of items dropped by the store limit (...Limit) and by the per-request limit
 * (...Req).
 */
public class SessionCounters {
    private int droppedTracesLimit;
    private int droppedTracesReq;
    private int droppedFlowsLimit;
    private int droppedFlowsReq;

    public int getDroppedTracesLimit() { return droppedTracesLimit; }

    public void setDroppedTracesLimit(int value) { droppedTracesLimit = value; }

    public int getDroppedTracesReq() { return droppedTracesReq; }

    public void setDroppedTracesReq(int value) { droppedTracesReq = value; }

    public int getDroppedFlowsLimit() { return droppedFlowsLimit; }

    public void setDroppedFlowsLimit(int value) { droppedFlowsLimit = value; }

    public int getDroppedFlowsReq() { return droppedFlowsReq; }

    public void setDroppedFlowsReq(int value) { droppedFlowsReq = value; }
}
