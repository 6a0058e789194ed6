/*
 * Defines the contract for trace events that carry a microsecond timestamp and a completion state.
 */
package com.instabug.apm.webview.webview_trace.model.event;

public interface TimedEvent {
    boolean getCompleted();

    long getTimestampMicro();
}
