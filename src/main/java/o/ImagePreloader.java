package o;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

/**
 * Warms Glide's cache with an image URL so it shows at once when first drawn.
 */
public final class ImagePreloader {
    private ImagePreloader() {
    }

    /** Empty URLs are skipped. */
    public static void preload(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(context.getApplicationContext()).load(url).preload();
    }
}
