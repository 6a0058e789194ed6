package o;

import android.app.Activity;

/** Takes a screenshot of an activity's window and hands it to the callback. */
public interface Capturer {
    void capture(Activity activity, ScreenshotCallback callback);
}
