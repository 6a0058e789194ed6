/*
 * Measures a duration for an activity: call start, read the duration, then reset.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

public interface RatingDialogTracker {
    void start(Activity activity);

    Long getDuration();

    void reset();
}
