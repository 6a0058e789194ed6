/*
 * Gives KeyboardDurationTracker a new KeyboardVisibilityDetector for an activity; the detector
 * attaches itself to the window while it is built.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

public final class DefaultKeyboardListenerProvider implements KeyboardListenerProvider {
    @Override
    public KeyboardVisibilityDetector createKeyboardListener(Activity activity,
            KeyboardVisibilityDetector.KeyboardStateCallback keyboardCallback) {
        return new KeyboardVisibilityDetector(activity, keyboardCallback);
    }
}
