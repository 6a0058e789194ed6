package o;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.app.dream11.model.NewEvents;

/**
 * Binding adapters of the chat screens' generated bindings: visibility and tagged views (a view
 * that reports its tag once, the first time it is laid out visible).
 */
public final class ChatBindingAdapters {
    private ChatBindingAdapters() {
    }

    /** VISIBLE for true, GONE for false or null. */
    public static void setVisible(View view, Boolean visible) {
        if (view != null) {
            view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
        }
    }

    /** Sets the view's focus-change listener (null clears it). */
    public static void setOnFocusChange(View view, View.OnFocusChangeListener listener) {
        if (view != null) {
            view.setOnFocusChangeListener(listener);
        }
    }

    /**
     * Tags [view] with [tag]; once the view is first laid out visible, the handler receives an
     * event named by the tag. A null tag or handler leaves the view untouched.
     */
    public static void setTaggedClickHandler(final View view, final String tag, final TaggedViewEventHandler handler) {
        if (view == null || tag == null || handler == null) {
            return;
        }
        view.setTag(tag);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getVisibility() == View.VISIBLE && view.isShown()) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    handler.onEvent(new NewEvents(tag));
                }
            }
        });
    }

    /**
     * Routes the message view's gestures to [listener]: long press, double tap and confirmed
     * single tap. The touch listener consumes every event, so the view's own click handling
     * does not run.
     */
    public static void setLongPressListener(final View view, final IMessageViewTouchListener listener) {
        if (view == null) {
            return;
        }
        if (listener == null) {
            view.setOnTouchListener(null);
            return;
        }
        final GestureDetector detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onMessageLongPressed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onMessageDoubleTapped(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onMessageSingleClicked(e);
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> {
            v.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
            detector.onTouchEvent(event);
            return true;
        });
    }

    /** Keeps the message's view model on its row view under the key [tagId] (a resource id). */
    public static void setMessageTag(View view, Object message, Integer tagId) {
        if (view != null && tagId != null && tagId != 0) {
            view.setTag(tagId, message);
        }
    }

    /**
     * Tells [callback] when the view is attached (true) or detached (false). With
     * [onlyWhenVisible] true, nothing is reported while the view is not VISIBLE. A listener set
     * earlier by this adapter is replaced.
     */
    public static void setViewAttachedCallback(View view, final Function1<Boolean, Unit> callback, final Boolean onlyWhenVisible) {
        if (view == null) {
            return;
        }
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                report(v, true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                report(v, false);
            }

            private void report(View v, boolean attached) {
                if (callback == null || (Boolean.TRUE.equals(onlyWhenVisible) && v.getVisibility() != View.VISIBLE)) {
                    return;
                }
                callback.invoke(attached);
            }
        };
        Object previous = view.getTag(com.app.dream11.R.id.view_tag);
        if (previous instanceof View.OnAttachStateChangeListener) {
            view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) previous);
        }
        view.addOnAttachStateChangeListener(listener);
        view.setTag(com.app.dream11.R.id.view_tag, listener);
        if (view.isAttachedToWindow()) {
            listener.onViewAttachedToWindow(view);
        }
    }

    /**
     * Highlights a message row: when [highlightNeeded], its background fades from [fromColor] to
     * [toColor] over [duration] ms (reported to [listener]); otherwise a highlighted row shows
     * [highlightDrawable] and any other row has no background.
     */
    public static void animateHighlight(View view, int fromColor, int toColor, long duration, boolean highlightNeeded,
                                        Animator.AnimatorListener listener, boolean highlighted, Integer highlightDrawable) {
        if (view == null) {
            return;
        }
        if (highlightNeeded) {
            ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> view.setBackgroundColor((Integer) animation.getAnimatedValue()));
            if (listener != null) {
                animator.addListener(listener);
            }
            animator.start();
        } else if (highlighted && highlightDrawable != null && highlightDrawable != 0) {
            view.setBackgroundResource(highlightDrawable);
        } else {
            view.setBackground(null);
        }
    }

    /** Same as {@link #animateHighlight}. */
    public static void setHighlight(View view, int fromColor, int toColor, long duration, boolean highlightNeeded,
                                    Animator.AnimatorListener listener, boolean highlighted, Integer highlightDrawable) {
        animateHighlight(view, fromColor, toColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
    }

    /** Runs [onClick] when the view is clicked; null removes the click listener. */
    public static void setOnClickListener(View view, final kotlin.jvm.functions.Function0<Unit> onClick) {
        if (view != null) {
            view.setOnClickListener(onClick == null ? null : v -> onClick.invoke());
        }
    }

    /** Same as {@link #setLongPressListener}. */
    public static void setViewTouchListener(View view, IMessageViewTouchListener listener) {
        setLongPressListener(view, listener);
    }

    /** Same as {@link #animateHighlight}. */
    public static void setMessageHighlight(View view, int fromColor, int toColor, long duration, boolean highlightNeeded,
                                           Animator.AnimatorListener listener, boolean highlighted, Integer highlightDrawable) {
        animateHighlight(view, fromColor, toColor, duration, highlightNeeded, listener, highlighted, highlightDrawable);
    }

    /** The sender's team name shows only in chats that name senders (group chats). */
    public static void setShowUserTeamName(View view, Boolean show) {
        setVisible(view, show);
    }

    /** Link taps and long taps of the message text go to [listener]. */
    public static void setOnLinkClickListener(com.app.dream11.ui.LinkableCustomTextView view,
                                              com.app.dream11.ui.LinkableCustomTextView.OnLinkClickListener listener) {
        if (view != null) {
            view.setOnLinkClickListener(listener);
        }
    }

    /** Draws the text in the font resource [fontRes]; 0 or an unknown font leaves it unchanged. */
    public static void setFont(android.widget.TextView view, int fontRes) {
        if (view == null || fontRes == 0) {
            return;
        }
        try {
            android.graphics.Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(view.getContext(), fontRes);
            if (typeface != null) {
                view.setTypeface(typeface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the animation [animRes] on the view after [startDelay] ms and tells [listener] when it
     * ends; with [shouldClear] the running animation is cleared instead.
     */
    public static void setAnimation(View view, int animRes, boolean shouldClear, final AnimationEndListener listener, Long startDelay) {
        if (view == null) {
            return;
        }
        if (shouldClear) {
            view.clearAnimation();
            return;
        }
        try {
            android.view.animation.Animation animation = android.view.animation.AnimationUtils.loadAnimation(view.getContext(), animRes);
            if (startDelay != null) {
                animation.setStartOffset(startDelay);
            }
            animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                @Override
                public void onAnimationStart(android.view.animation.Animation animation) {
                }

                @Override
                public void onAnimationEnd(android.view.animation.Animation animation) {
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(android.view.animation.Animation animation) {
                }
            });
            view.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** Makes a media view a square of {@code size} pixels. */
    public static void setMediaSize(View view, int size) {
        if (view != null && view.getLayoutParams() != null) {
            view.getLayoutParams().width = size;
            view.getLayoutParams().height = size;
            view.requestLayout();
        }
    }

    /** Same as {@link #setLongPressListener}. */
    public static void setTouchListener(View view, IMessageViewTouchListener listener) {
        setLongPressListener(view, listener);
    }

    /**
     * Shows the GIF/sticker {@code mediaId} in the view and tells {@code listener} the media id it
     * loaded (with the error, if any); a view already showing that media is left as it is.
     */
    public static void loadMedia(com.giphy.sdk.ui.views.GifView view, String mediaId,
                                 android.widget.ImageView.ScaleType scaleType,
                                 com.app.dream11.chat.gif.IGifMediaListener listener) {
        if (view == null) {
            return;
        }
        String id = mediaId == null ? "" : mediaId;
        if (view.getMedia() != null && id.equals(view.getMedia().getId())) {
            // Already showing this media: a rebind (which the listener's answer itself causes)
            // loads nothing again.
            return;
        }
        Throwable error = null;
        try {
            if (scaleType != null) {
                view.setScaleType(scaleType);
            }
            view.setMedia(new com.giphy.sdk.core.models.Media(id, com.giphy.sdk.core.models.enums.MediaType.gif,
                    new com.giphy.sdk.core.models.Images(null)));
        } catch (RuntimeException e) {
            error = e;
        }
        if (listener != null) {
            listener.onMediaResponse(id, error);
        }
    }

    /** An enabled media view plays its GIF; a disabled one is paused. */
    public static void setMediaEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof com.giphy.sdk.ui.views.GifView) {
            if (enabled) {
                ((com.giphy.sdk.ui.views.GifView) view).play();
            } else {
                ((com.giphy.sdk.ui.views.GifView) view).pause();
            }
        }
    }

    /** Runs {@code onClick} on taps (the same as {@link #setOnClickListener}). */
    public static void setClickAction(View view, kotlin.jvm.functions.Function0<Unit> onClick) {
        setOnClickListener(view, onClick);
    }

    /** Shows the contest's slug label; an empty slug hides it. */
    public static void setSlug(android.widget.TextView view, String slug) {
        if (view != null) {
            view.setText(slug);
            view.setVisibility(slug == null || slug.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** Shows a drawable resource; 0 clears the image. */
    public static void setImageRes(android.widget.ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /** Sets the background drawable resource; 0 clears it. */
    public static void setBackgroundRes(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * A tooltip with {@code message} on the view: with {@code showOnce} it shows the first time the
     * view is laid out visible; otherwise each tap shows it (unless {@code shouldShow} is false) and
     * then runs {@code onClick}.
     */
    public static void setTooltip(final View view, String name, Integer occurrence, android.content.Context owner,
                                  final String message, final int color, boolean animate, int layoutRes,
                                  boolean showOnce, boolean focusable, final Boolean shouldShow,
                                  final kotlin.jvm.functions.Function0<?> onClick, int direction) {
        if (view == null) {
            return;
        }
        if (showOnce) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean shown;

                @Override
                public void onGlobalLayout() {
                    if (!shown && view.getVisibility() == View.VISIBLE) {
                        shown = true;
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        showTooltip(view, message, color);
                    }
                }
            });
        } else {
            view.setOnClickListener(v -> {
                if (!Boolean.FALSE.equals(shouldShow)) {
                    showTooltip(view, message, color);
                }
                if (onClick != null) {
                    onClick.invoke();
                }
            });
        }
    }

    /** Pops a text bubble in {@code color} under the anchor; a tap outside closes it. */
    private static void showTooltip(View anchor, String message, int color) {
        if (message == null || anchor.getWindowToken() == null) {
            return;
        }
        android.widget.TextView text = new android.widget.TextView(anchor.getContext());
        text.setText(message);
        text.setBackgroundColor(color);
        android.widget.PopupWindow popup = new android.widget.PopupWindow(text,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }

    /** The promotion banner reports how its fetches end to {@code listener}. */
    public static void setPromotionListener(com.app.dream11.offer.MyPromotionView view,
                                            com.app.dream11.offer.MyPromotionView.Instrument listener) {
        if (view != null) {
            view.setPromotionListener(listener);
        }
    }

    /** The promotion banner takes its fetch requests from {@code requests}. */
    public static void setFetchPromotions(com.app.dream11.offer.MyPromotionView view,
                                          io.reactivex.subjects.BehaviorSubject<android.util.Pair<Boolean, PromotionArguments>> requests) {
        if (view != null) {
            view.setFetchPromotions(requests);
        }
    }

    /** The screen the promotion banner shows on. */
    public static void setSource(com.app.dream11.offer.MyPromotionView view, String source) {
        if (view != null) {
            view.setSource(source);
        }
    }

    /** Banner taps open flows through {@code listener}; the carousel moves on every {@code scrollDuration} ms. */
    public static void setListener(com.app.dream11.offer.MyPromotionView view, common.FlowOperationListener listener,
                                   long scrollDuration) {
        if (view != null) {
            view.setListener(listener, scrollDuration);
        }
    }

    /** Whether the promotion banner takes fetch requests. */
    public static void setPromotionEnabled(com.app.dream11.offer.MyPromotionView view, Boolean enabled) {
        if (view != null) {
            view.setPromotionEnabled(Boolean.TRUE.equals(enabled));
        }
    }
}
