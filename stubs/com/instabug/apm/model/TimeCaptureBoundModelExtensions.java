// Stand-in for Instabug's internal TimeCaptureBoundModelExtensions (SDK code, not served): written from the callers in this repo.
package com.instabug.apm.model;

/**
 * Checks on a model's capture time.
 */
public final class TimeCaptureBoundModelExtensions {
    private TimeCaptureBoundModelExtensions() {
    }

    /**
     * The model when it has a payload and a capture taken at a positive wall-clock time, else null.
     */
    public static <T> TimeCaptureBoundModel<T> takeIfValid(TimeCaptureBoundModel<T> model) {
        if (model == null || model.getModel() == null) return null;
        EventTimeMetricCapture capture = model.getTimeCapture();
        return capture != null && capture.getTimeStampMillis() > 0 ? model : null;
    }
}
