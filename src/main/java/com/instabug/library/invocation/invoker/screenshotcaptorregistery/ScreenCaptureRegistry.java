/*
 * Contract for attaching and detaching screen-capture listening on a given activity.
 */
package com.instabug.library.invocation.invoker.screenshotcaptorregistery;

import android.app.Activity;

public interface ScreenCaptureRegistry {
    void register(Activity activity);

    void unregister(Activity activity);
}
