/*
 * Callback that receives one finished Bitmap through its single accept method.
 */
package o;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void accept(Bitmap resultImageBitmap);
}
