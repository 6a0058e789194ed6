/*
 * Pairs an event payload with the instant it was captured, and neither can change afterwards. The
 * one-argument constructor stamps the current time when it runs.
 */
package com.instabug.apm.model;

/**
 * An APM event: its payload and the instant it happened.
 */
public class ApmEvent<T> {
    private final T payload;
    private final EventTimeMetricCapture timestamp;

    public ApmEvent(T payload, EventTimeMetricCapture timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
    }

    public ApmEvent(T payload) {
        this(payload, new EventTimeMetricCapture());
    }

    public T getPayload() {
        return payload;
    }

    public EventTimeMetricCapture getTimestamp() {
        return timestamp;
    }
}
