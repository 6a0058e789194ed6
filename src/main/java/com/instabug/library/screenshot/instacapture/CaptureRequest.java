/*
 * Immutable bundle of the capture mode, target activity and result callback, which
 * InstacaptureControllerFactory unpacks to build a controller; a null activity or listener is
 * rejected.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.ScreenshotCaptor;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureRequest {

    private final int captureMode;
    /**
     * Held strongly here; the factory wraps it in a WeakActivityHolder before giving it to the
     * controller.
     */
    private final Activity activity;
    private final ScreenshotCaptor.CapturingCallback callback;

    public CaptureRequest(int captureMode, Activity activity, ScreenshotCaptor.CapturingCallback listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.captureMode = captureMode;
        this.activity = activity;
        this.callback = listener;
    }

    public final int getCaptureMode() {
        return captureMode;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final ScreenshotCaptor.CapturingCallback getCallback() {
        return callback;
    }
}
