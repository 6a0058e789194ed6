package com.instabug.apm.model;

/**
 * Argument of an app flow API call (a flow name or attribute) with the instant of the call. It is
 * the time-bound model the app flow use cases take (start, end and attribute events).
 */
public class FlowInput<T> extends TimeCaptureBoundModel<T> {
    public FlowInput(T model, EventTimeMetricCapture timeCapture) {
        super(model, timeCapture);
    }

    public FlowInput(T model) {
        this(model, new EventTimeMetricCapture());
    }
}
