/*
 * Watches an activity's decor view for window inset changes and reports keyboard show and hide
 * changes to a callback. The constructor installs the listener right away. On each inset pass the
 * time is taken in microseconds and the visibility check is queued as an IO task, so the callback
 * runs off the UI thread and only when the state differs from the last known one. detach removes
 * the listener if the activity can still be reached.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;

public final class KeyboardVisibilityDetector {
    private boolean keyboardVisible;
    /**
     * Weak, so the detector does not keep a finished activity alive; attach and detach do nothing
     * once the activity has been collected.
     */
    private final WeakReference<Activity> activityRef;
    private final KeyboardStateCallback callback;
    private final View.OnApplyWindowInsetsListener insetsListener;

    public KeyboardVisibilityDetector(Activity activity, KeyboardStateCallback callback) {
        activityRef = new WeakReference<>(activity);
        this.callback = callback;
        insetsListener = (view, insets) -> onInsetsApplied(this, view, insets);
        attach();
    }

    private static WindowInsets onInsetsApplied(KeyboardVisibilityDetector detector, View view, WindowInsets insets) {
        // Detection time in microseconds
        long detectionTime = System.nanoTime() / 1000;
        // The time is taken before queuing, so a delay in the queue does not change it; every pass
        // uses the same "KeyboardListener" key.
        PoolProvider.postOrderedIOTask("KeyboardListener", () -> updateKeyboardState(insets, detector, detectionTime));
        // The insets are returned unchanged, so the listener only watches them and does not
        // consume them.
        return insets;
    }

    public void detach() {
        Activity activity = activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener(null);
                }
            }
        }
    }

    private static void updateKeyboardState(WindowInsets insets, KeyboardVisibilityDetector detector, long detectionTime) {
        // WindowInsets.Type.ime() and isVisible need API level 30 or later. Because the stored
        // state starts as false, a keyboard that is already open when the listener attaches is
        // reported as shown on the first pass.
        boolean isVisible = insets.isVisible(WindowInsets.Type.ime());
        boolean wasVisible = detector.keyboardVisible;
        if (isVisible != wasVisible) {
            // Flips the stored state and passes on the new value, which here always equals
            // isVisible.
            detector.notifyCallback(detector.keyboardVisible = !wasVisible, detectionTime);
        }
    }

    private void attach() {
        Activity activity = activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setOnApplyWindowInsetsListener(insetsListener);
                }
            }
        }
    }

    private void notifyCallback(boolean keyboardVisible, long detectionTime) {
        callback.onKeyboardStateChanged(keyboardVisible, detectionTime);
    }

    public interface KeyboardStateCallback {
        void onKeyboardStateChanged(boolean isVisible, long detectionTime);
    }
}
