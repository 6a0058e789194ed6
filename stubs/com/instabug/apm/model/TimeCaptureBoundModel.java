// Stand-in for Instabug's internal TimeCaptureBoundModel (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.model;

/**
 * An APM event seen as a model bound to the time it was captured at.
 */
public class TimeCaptureBoundModel<T> extends ApmEvent<T> {
    public TimeCaptureBoundModel(T model, EventTimeMetricCapture timeCapture) {
        super(model, timeCapture);
    }

    public T getModel() {
        return getPayload();
    }

    public EventTimeMetricCapture getTimeCapture() {
        return getTimestamp();
    }

    /** The same event as a time-bound model; null stays null. */
    public static <T> TimeCaptureBoundModel<T> of(ApmEvent<T> event) {
        if (event == null || event instanceof TimeCaptureBoundModel) {
            return (TimeCaptureBoundModel<T>) event;
        }
        return new TimeCaptureBoundModel<>(event.getPayload(), event.getTimestamp());
    }
}
