// Stand-in for Instabug's BitmapUtils (SDK code, not served): bitmap loading helpers; only the members this
// app calls.
package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Shows the image file at [path] in [imageView]; when the file can't be decoded the drawable
     * [fallbackRes] is shown instead.
     */
    public static void loadBitmapWithFallback(String path, ImageView imageView, int fallbackRes) {
        Bitmap bitmap = null;
        try {
            bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        } catch (RuntimeException | OutOfMemoryError e) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't decode bitmap: " + e.getMessage());
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(fallbackRes);
        }
    }
}
