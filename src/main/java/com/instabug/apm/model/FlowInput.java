package com.instabug.apm.model;

/**
 * Argument of an app flow API call (a flow name or attribute) with the instant of the call.
 */
public class FlowInput<T> {
    private final T model;
    private final EventTimeMetricCapture timeCapture;

    public FlowInput(T model, EventTimeMetricCapture timeCapture) {
        this.model = model;
        this.timeCapture = timeCapture;
    }

    public FlowInput(T model) {
        this(model, new EventTimeMetricCapture());
    }

    public T getModel() {
        return model;
    }

    public EventTimeMetricCapture getTimeCapture() {
        return timeCapture;
    }
}
