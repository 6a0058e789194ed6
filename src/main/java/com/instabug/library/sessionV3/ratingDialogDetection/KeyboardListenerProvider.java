package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

/**
 * Creates the keyboard visibility detector for an activity.
 */
public interface KeyboardListenerProvider {
    KeyboardVisibilityDetector createKeyboardListener(Activity activity,
            KeyboardVisibilityDetector.KeyboardStateCallback keyboardCallback);
}
