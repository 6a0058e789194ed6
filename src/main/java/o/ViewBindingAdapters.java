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

    /** Loads the avatar picture as a circle; an empty url or a failed load shows placeholderRes. */
    public static void setAvatar(ImageView view, String url, int placeholderRes) {
        if (view == null) {
            return;
        }
        android.graphics.drawable.Drawable placeholder = placeholderRes == 0 ? null
                : androidx.core.content.ContextCompat.getDrawable(view.getContext(), placeholderRes);
        ImageBindingAdapters.loadImage(view, url, placeholder, placeholder, true, null, null, null);
    }

    /** Tells onAttached true when the view is attached to the window and false when detached; isAttached, when given, is reported at once. */
    public static void setAttachedListener(View view, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onAttached, Boolean isAttached) {
        if (view == null) {
            return;
        }
        Object old = view.getTag(com.app.dream11.R.id.attached_listener);
        if (old instanceof View.OnAttachStateChangeListener) {
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) old);
        }
        if (onAttached == null) {
            view.setTag(com.app.dream11.R.id.attached_listener, null);
            return;
        }
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onAttached.invoke(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onAttached.invoke(false);
            }
        };
        view.setTag(com.app.dream11.R.id.attached_listener, listener);
        view.addOnAttachStateChangeListener(listener);
        if (isAttached != null) {
            onAttached.invoke(isAttached);
        } else if (view.isAttachedToWindow()) {
            onAttached.invoke(true);
        }
    }

    /**
     * Marks the view for the engagement SDK: keeps its tag and the handler that receives the tagged
     * view's events as view tags.
     */
    public static void setIxtelinTag(View view, String tag, TaggedViewEventHandler handler) {
        if (view == null) {
            return;
        }
        view.setTag(com.app.dream11.R.id.ixtelin_tag, tag);
        view.setTag(com.app.dream11.R.id.ixtelin_tag_handler, handler);
    }

    /** Plays animRes on the view after startOffset ms unless skip is true; tells listener when it ends. */
    public static void applyFadeInAnimation(View view, int animRes, boolean skip, AnimationEndListener listener, Long startOffset) {
        if (view == null) {
            return;
        }
        if (skip || animRes == 0) {
            view.clearAnimation();
            return;
        }
        android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(view.getContext(), animRes);
        animation.setStartOffset(startOffset == null ? 0L : startOffset);
        animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation a) {
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation a) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    /** Runs the shimmer while loading, stops it otherwise. */
    public static void setShimmerLoading(com.facebook.shimmer.ShimmerFrameLayout layout, boolean loading) {
        if (layout == null) {
            return;
        }
        if (loading) {
            layout.startShimmer();
        } else {
            layout.stopShimmer();
        }
    }
}
