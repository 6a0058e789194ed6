/*
 * Completes a PixelCopy request by handing the supplied bitmap to the callback on success, or null
 * for any other result code.
 */
package o;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public class ScreenshotCapturer$PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
  public final ScreenshotCallback callback;
  public final Bitmap bitmap;

  public ScreenshotCapturer$PixelCopyListener(ScreenshotCallback callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public void onPixelCopyFinished(int result) {
    if (result == PixelCopy.SUCCESS) {
      callback.onResult(bitmap);
    } else {
      callback.onResult(null);
    }
  }
}
