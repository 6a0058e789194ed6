package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding adapters of the chat list and reaction bindings in this package.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** Runs onClick on each tap of the view; null removes the listener. */
    public static void setOnClick(View view, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        if (view != null) {
            view.setOnClickListener(onClick == null ? null : v -> onClick.invoke());
        }
    }

    /** Shows the view for true, hides it (GONE) for false or null. */
    public static void setVisible(View view, Boolean visible) {
        if (view != null) {
            view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows or stops the pull-to-refresh spinner. */
    public static void setRefreshing(SwipeRefreshLayout layout, boolean refreshing) {
        if (layout != null) {
            layout.setRefreshing(refreshing);
        }
    }

    /** Runs onRefresh each time the user pulls to refresh; null removes the listener. */
    public static void setOnRefresh(SwipeRefreshLayout layout, kotlin.jvm.functions.Function0<kotlin.Unit> onRefresh) {
        if (layout != null) {
            layout.setOnRefreshListener(onRefresh == null ? null : onRefresh::invoke);
        }
    }

    /** Sets a drawable resource; 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /** Puts a drawable resource at the start of the text; null or 0 clears it. */
    public static void setDrawableStart(TextView view, Integer resId) {
        if (view != null) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(resId == null ? 0 : resId, 0, 0, 0);
        }
    }
}
