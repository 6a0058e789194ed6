package common;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding adapters the chat bindings call from executeBindings.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    /** Shows the view for true, hides it (GONE) for false or null. */
    public static void setVisible(View view, Boolean visible) {
        if (view != null) {
            view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
    }

    /** Marks the view active (its activated state), e.g. a shimmer placeholder while loading. */
    public static void setActive(View view, boolean active) {
        if (view != null) {
            view.setActivated(active);
        }
    }

    /** Shows a drawable resource; 0 clears the image. */
    public static void bindImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }
    /** Shows the GIF/sticker {@code mediaId} in the view (see {@link o.ChatBindingAdapters#loadMedia}). */
    public static void setGifMedia(com.giphy.sdk.ui.views.GifView view, String mediaId, ImageView.ScaleType scaleType,
                                   com.app.dream11.chat.gif.IGifMediaListener listener) {
        o.ChatBindingAdapters.loadMedia(view, mediaId, scaleType, listener);
    }

    /** Hands taps, double taps and long presses on the view to the listener. */
    public static void setClickListener(View view, com.app.dream11.chat.viewmodels.IMessageViewTouchListener listener) {
        o.ChatBindingAdapters.setLongPressListener(view, listener);
    }
}
