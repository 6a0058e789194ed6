package o;

import android.graphics.Bitmap;

/** Receives a captured screenshot, or null when the capture failed. */
public interface ScreenshotCallback {
    void onResult(Bitmap bitmap);
}
