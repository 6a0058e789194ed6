package o;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Implementation of the {@link Capturer} interface for capturing screenshots on Android.
 * Uses the {@link PixelCopy} class for devices running Android 8.0 (Oreo) or higher, and
 * uses the {@link View#getDrawingCache()} method for devices running lower versions of Android.
 */
public class ScreenshotCapturer implements Capturer {

  /**
   * Captures a screenshot of the given activity's window, or of the visible dialog's window if
   * there is one, and passes it to the provided {@link ScreenshotCallback}. If the device is
   * running Android 8.0 (Oreo) or higher, the {@link PixelCopy} method is used to capture the
   * screenshot asynchronously. For devices running lower versions of Android, the
   * {@link View#getDrawingCache()} method is used to capture the screenshot synchronously.
   *
   * @param activity The activity whose window should be captured.
   * @param callback The callback to receive the captured screenshot.
   */
  @Override
  public void capture(Activity activity, ScreenshotCallback callback) {
    // Looked up before capturing so that, on the PixelCopy path, an open dialog's window is copied
    // instead of the activity window.
    DialogFragment dialog = ScreenshotHelper.findTopDialog();
    View v = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    // Widens from the content view to the whole window root so the capture covers the full decor
    // view size.
    v = v.getRootView();

    // PixelCopy with a Window needs API 26, which is why older devices fall back to the drawing
    // cache.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // PixelCopy approach

      Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

      // The source rectangle is placed at the root view's window offset and sized to the view,
      // e.g. offset (0, 0) and 1080x2340 gives Rect(0, 0, 1080, 2340).
      int[] locationInWindow = new int[2];
      v.getLocationInWindow(locationInWindow);
      Window window = activity.getWindow();
      if ( dialog != null && dialog.getDialog() != null && dialog.getDialog().getWindow() != null) window = dialog.getDialog().getWindow();

      // The result is delivered later on the main thread, so the callback must not be assumed to
      // have run when capture returns.
      PixelCopy.request(
          window,
          new Rect(
              locationInWindow[0],
              locationInWindow[1],
              locationInWindow[0] + v.getWidth(),
              locationInWindow[1] + v.getHeight()),
          bitmap,
          new ScreenshotCapturer$PixelCopyListener(callback, bitmap),
          new Handler(Looper.getMainLooper()));
    } else {
      // drawing cache approach
      v.setDrawingCacheEnabled(true);
      // Copies the cache bitmap because the cache is released as soon as caching is turned off on
      // the next line.
      Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
      v.setDrawingCacheEnabled(false);
      callback.onResult(bitmap);
    }
  }

}
