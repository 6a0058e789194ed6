package app;

import com.bumptech.glide.request.RequestOptions;

/** Glide options of the round story thumbnail in the stories header. */
public class ThumbnailOptions extends RequestOptions {
    public ThumbnailOptions() {
        circleCrop();
    }
}
