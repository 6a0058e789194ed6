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
}
