package o;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image binding adapter of the generated bindings: loads an image URL into an image view with a
 * placeholder, an error image and optional circle crop, fixed size and rounded corners.
 */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    /**
     * With no URL the error image (else the placeholder) is shown; width and height are applied only
     * when both are given, the corner radius only when positive.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, boolean circleCrop,
                                 Integer width, Integer height, Integer cornerRadius) {
        if (view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            Glide.with(view.getContext()).clear(view);
            view.setImageDrawable(error != null ? error : placeholder);
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        if (circleCrop) {
            options = options.circleCrop();
        }
        if (width != null && height != null) {
            options = options.override(width, height);
        }
        if (cornerRadius != null && cornerRadius > 0) {
            options = options.transform(new RoundedCorners(cornerRadius));
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }
}
