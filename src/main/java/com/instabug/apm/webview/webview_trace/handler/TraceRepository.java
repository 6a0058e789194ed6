package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent;

/**
 * Tracks webview traces by id and receives the events that drive them.
 */
public interface TraceRepository {

    /**
     * Notify active traces of a changing webview states using events.
     *
     * Active traces apply the events and Handlers apply the finalized trace model.
     */
    void onEvent(long traceId, TraceEvent event);

    /**
     * Whether the trace with the given id is currently running.
     */
    boolean isActive(long traceId);

    /**
     * Makes sure that any still pending traces belonging to the given uiTrace are finished.
     */
    void finishTracesFor(long traceId);

    /**
     * True when there is no pending trace for the given id, or when that trace can be finished. */
    boolean canFinish(long traceId);
}
