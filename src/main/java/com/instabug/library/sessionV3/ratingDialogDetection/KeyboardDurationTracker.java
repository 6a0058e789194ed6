/*
 * Adds up how long the soft keyboard stays shown while a rating dialog is tracked. start creates
 * one visibility detector for the activity, with this tracker as its callback, and holds it only
 * weakly. Each show followed by a hide adds the time between the two detections to the total.
 * reset detaches the detector and sets every field back to empty or zero.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class KeyboardDurationTracker implements RatingDialogTracker,
        KeyboardVisibilityDetector.KeyboardStateCallback {
    private WeakReference<KeyboardVisibilityDetector> keyboardListenerRef;
    private Long keyboardStartTime;
    private long totalKeyboardDuration;
    private final KeyboardListenerProvider keyboardListenerProvider;

    public KeyboardDurationTracker(KeyboardListenerProvider keyboardListenerProvider) {
        this.keyboardListenerProvider = keyboardListenerProvider;
    }

    @Override
    public void start(Activity activity) {
        WeakReference<KeyboardVisibilityDetector> listenerRef = keyboardListenerRef;
        // A new detector is made only when none is held or the old one has been collected, so
        // repeated start calls do not attach a second listener.
        if ((listenerRef != null ? listenerRef.get() : null) == null) {
            keyboardListenerRef = new WeakReference<>(keyboardListenerProvider.createKeyboardListener(activity, this));
        }
    }

    @Override
    public Long getDuration() {
        Long duration = totalKeyboardDuration;
        // A total of zero, for example when the keyboard never closed during tracking, is reported
        // as null instead of 0.
        return duration.longValue() > 0L ? duration : null;
    }

    @Override
    public void reset() {
        WeakReference<KeyboardVisibilityDetector> listenerRef = keyboardListenerRef;
        if (listenerRef != null) {
            KeyboardVisibilityDetector detector = listenerRef.get();
            if (detector != null) {
                detector.detach();
            }
        }
        keyboardListenerRef = null;
        keyboardStartTime = null;
        totalKeyboardDuration = 0L;
    }

    @Override
    public void onKeyboardStateChanged(boolean isVisible, long detectionTime) {
        if (isVisible) {
            keyboardStartTime = detectionTime;
        } else {
            endKeyboardSession(detectionTime);
        }
    }

    private void endKeyboardSession(long detectionTime) {
        Long startTime = keyboardStartTime;
        // A hide with no recorded show adds nothing; a show at 2,000 and a hide at 5,000 add 3,000
        // microseconds.
        if (startTime != null && startTime.longValue() > 0L) {
            totalKeyboardDuration += detectionTime - startTime.longValue();
            keyboardStartTime = null;
        }
    }
}
