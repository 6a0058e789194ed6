/*
 * Shows an inline helper bubble beside a target view and keeps it aligned while the host screen
 * scrolls or relayouts. When the view is first attached, attachLayout checks the target's bounds,
 * picks a builder from the message type to inflate rootView, then adds the close icon, a
 * background decorator and entry animations. onMeasure and onLayout size rootView and place it
 * through placeInDirections, alignSide or placeGesture. A pre-draw listener moves the bubble by
 * the target's movement between frames. For custom targets, dispatchDraw paints a dimming overlay
 * with a cleared cutout around the target, and onTouchEvent forwards touches inside that cutout to
 * the target.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.display;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.ce.ARR;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.HighlightInsets;
import com.ixtelin.androidsdk.plugins.realtimeui.R;
import com.ixtelin.androidsdk.plugins.realtimeui.RealtimeMessage;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.ActionListener;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.ButtonConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.ButtonItem;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.ButtonStyle;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.CloseIcon;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.DisplayConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.HighlightConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.HighlightOffsets;
import com.ixtelin.androidsdk.plugins.realtimeui.OnboardingFlow.InAppStateConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ButtonStyler;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ButtonsLayout;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin facade that owns exactly one ModalMessage and forwards every call to it, so callers never
 * touch the view directly.
 */
class ModalMessageWrapper {

    private final ModalMessage modal;

    /**
     * The view is built at once, but its layout is only assembled later, when the view is attached
     * to a window and onAttachedToWindow runs attachLayout.
     */
    ModalMessageWrapper(String tag, RealtimeMessage config, Context context) {
        modal = new ModalMessage(context, config, tag);
    }

    /**
     * Passes true as the first dismiss argument, the same flag the close icon's "cancel" action
     * uses; the "dismiss" action and outside touches pass false instead.
     */
    void dismiss(String reason) {
        modal.dismiss(true, reason);
    }

    /**
     * initialized is set at the end of a successful attachLayout, so a view that failed to build
     * counts as showing only while pinned.
     */
    public boolean isShowing() {
        return (modal.loaded && modal.initialized) || modal.pinned;
    }

    String getLabel() {
        return modal.label;
    }

    public void setLabel(String label) {
        modal.label = label;
    }

    String getUuid() {
        return modal.getUuid();
    }

    /**
     * Dismisses with a null reason.
     */
    void dismiss() {
        dismiss(null);
    }

    /**
     * Refreshes only while the modal is active, yet returns true in both cases, so the result does
     * not tell callers whether a reload happened.
     */
    public boolean refreshIfActive() {
        if (modal.active) {
            modal.refresh();
        }
        return true;
    }


    /**
     * TooltipView subclass that builds one of several helper layouts into rootView, positions it
     * relative to targetView, and draws an optional overlay with a highlight cutout.
     */
    static class ModalMessage extends TooltipView {

        public static final byte[] encodedBytes = {};
        /**
         * Chooses startAnimation's effect: "blink" runs a layout animation, "bounce" or "cycle" an
         * endless oscillation, and an empty value disables animation.
         */
        private final String animationType;
        /**
         * Once set by fail or by the silent failure path in attachLayout, drawing, measuring,
         * layout and touch handling all return early.
         */
        protected boolean failed;
        /**
         * Copy of the latest ACTION_DOWN, replayed to the target before the current event so the
         * target receives a gesture that begins with a down.
         */
        protected MotionEvent downEvent;
        /**
         * CLEAR-mode paint that drawHighlight uses to erase the overlay inside the highlight
         * shape; dispatchDraw skips drawing for custom targets while it is null.
         */
        protected Paint clearPaint;
        /**
         * Cutout rectangle, in the same coordinates as targetRect; set by applyHighlightInsets,
         * replaced by the "rectangle" shape in drawHighlight, and used as the touch area for
         * custom targets.
         */
        protected RectF highlightRect;
        protected boolean animated;
        protected TextView nextButton;
        private LinearLayout gestureLayout;
        protected TextView prevButton;
        protected String label;
        /**
         * True when inline web content already links to next or skip; in that case no whole-page
         * click handler is injected.
         */
        protected boolean hasSkipOrNext;
        protected String navigationMode = "";

        private View anchorTarget;
        /**
         * directionOrder is static, so all instances share one list; before each placement it is
         * rebuilt from DEFAULT_ORDER with the current direction moved to the front, and
         * placeInDirections then consumes it.
         */
        private static final List<Direction> DEFAULT_ORDER = new ArrayList<>(Arrays.asList(Direction.LEFT, Direction.RIGHT, Direction.TOP, Direction.BOTTOM));
        private static final List<Direction> directionOrder = new ArrayList<>(DEFAULT_ORDER);
        /**
         * Replaced in the constructor by the message's duration when that value is positive.
         */
        private int animDuration = 400;
        private int slideDuration = 500;
        /**
         * Candidate bounds of rootView computed in placeInDirections; its left and top become
         * rootView's translation, and computeArrowPoint measures from its origin.
         */
        private final Rect arrowRect = new Rect();
        /**
         * Arrow tip in rootView-local coordinates, filled by computeArrowPoint and handed to the
         * background decorator.
         */
        private final Point arrowPoint = new Point();
        private final int arrowOffset = 30;
        /**
         * Scratch rectangle reused for window frames, hit rects and the bubble's touch area; it
         * holds no lasting state.
         */
        private final Rect visibleFrame = new Rect();
        /**
         * finishLayout pads rootView by 7 px while this is true and by 0 otherwise, unless buttons
         * force 15 px.
         */
        private boolean smallPadding = true;
        /**
         * Guards placeInDirections from running twice; every caller that wants a fresh placement
         * clears it first.
         */
        private boolean placed;
        /**
         * Makes drawHighlight push the helper away from the target only once, instead of on every
         * frame.
         */
        private boolean offsetApplied = false;
        /**
         * Set after dispatchDraw first applies the configured helper offset; later placements
         * reset the translation, so placeInDirections applies the offset again whenever this is
         * set.
         */
        private boolean pendingShow = false;
        private TextView titleView;
        private TextView bodyView;
        protected TextView counterView;
        /**
         * The cast binds to density before the multiplication, so density 2.75 gives 2 * 10 = 20
         * px of margin in clampArrow.
         */
        private int edgeInset;
        /**
         * Opacity from 0 to 1; createPaint scales it to an alpha from 0 to 255.
         */
        private double overlayAlpha;
        private Paint overlayPaint;
        private String overlayColor;
        /**
         * Line-and-circle connector used only by the inline_dot layout; when there is no
         * decorator, placeInDirections and drawHighlight move it to line up with the target.
         */
        private LinearLayout arrowView;
        /**
         * Target screen position from the previous pre-draw pass; the difference from the current
         * position is added to rootView's translation.
         */
        private int[] lastTargetLocation;
        /**
         * Set only after attachLayout finds the target on screen; before then the pre-draw
         * listener removes itself.
         */
        private boolean positionReady;
        /**
         * Background drawable of rootView: TooltipBackgroundDrawable for bubble layouts or
         * StickySwipeDrawable for sticky_swipe, and each use casts it to the type its layout set.
         */
        private TooltipDecorator decorator;
        protected ImageView closeIcon;

        public ModalMessage(Context context, RealtimeMessage message, String tag) {
            super(context, message, tag);
            // active comes from the superclass constructor; an inactive message clears the shared
            // IN_LINE flag right away.
            if(!active) {
                UIManager.getInstance().setFlag("IN_LINE", false);
            }
            int duration = message.getAnimationDuration();
            // Zero or negative durations fall back to 400 ms, so a configured duration of 0 yields
            // 400.
            animDuration = duration > 0 ? duration : 400;
            animated = message.isAnimationEnabled();
            animationType = message.getAnimationType();

            // Runs before every frame of the target's view tree, so the helper follows the target
            // while it scrolls or animates without a full relayout.
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    try {
                        // Before attachLayout has validated the target, the listener detaches
                        // itself and lets the frame draw.
                        if (!positionReady) {
                            removePreDrawListener();
                            return true;
                        }
                        if (targetView == null || rootView == null) {
                            return true;
                        }

                        // Zeroes the location before getLatestPositionOfTargetView fills it and
                        // targetRect again.
                        targetLocation[0] = targetLocation[1] = 0;
                        getLatestPositionOfTargetView();

                        // intersect clips targetRect to the window in place; a target scrolled
                        // fully off screen only hides the helper, and the listener stays
                        // registered so the helper can reappear.
                        if (!targetRect.intersect(windowRect)) {
                            rootView.setVisibility(INVISIBLE);
                            return true;
                        }

                        if (lastTargetLocation == null) {
                            lastTargetLocation = new int[]{targetLocation[0], targetLocation[1]};
                        }
                        // Moves the helper by the target's movement since the last frame, then
                        // re-runs placement; for example, a target going from y = 300 to y = 250
                        // lowers translationY by 50 first.
                        if (lastTargetLocation[0] != targetLocation[0] || lastTargetLocation[1] != targetLocation[1]) {
                            rootView.setTranslationX(targetLocation[0] - lastTargetLocation[0] + rootView.getTranslationX());
                            rootView.setTranslationY(targetLocation[1] - lastTargetLocation[1] + rootView.getTranslationY());
                            placed = false;
                            String t = type;
                            switch (t) {
                                case "sticky_swipe": alignSide(); break;
                                case "swipe_gesture": placeGesture(); break;
                                default:
                                    // Rebuilds the shared order with the current direction first,
                                    // so placement keeps the side already chosen.
                                    directionOrder.clear();
                                    directionOrder.addAll(DEFAULT_ORDER);
                                    directionOrder.remove(direction);
                                    directionOrder.add(0, direction);
                                    placeInDirections(directionOrder);
                            }
                        }
                        // Visibility follows shouldShow only while the target is attached; a
                        // detached target leaves the last visibility as it was.
                        if (targetView.isAttachedToWindow()) {
                            if (shouldShow()) rootView.setVisibility(VISIBLE);
                            else rootView.setVisibility(INVISIBLE);
                        }
                        lastTargetLocation[0] = targetLocation[0];
                        lastTargetLocation[1] = targetLocation[1];
                    }catch(Exception ignored){}
                    return true;
                }
            };

        }

        /**
         * Builds the inline_dot layout, a bubble plus a line-and-circle connector tinted with the
         * border color. For LEFT and TOP the bubble comes first and the connector second, and for
         * RIGHT and BOTTOM the reverse, so the connector always sits on the side facing the
         * target.
         */
        private void buildLineHelper() {
            ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_line_helper_layout, this, false);
            rootView.setLayoutParams(l);
            LinearLayout h = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.apx_helper_layout, this, false);
            h.setLayoutParams(l);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(backgroundColor));
            // A corner radius is applied only when configured, while the stroke is always set from
            // the border width and color.
            if (message.hasCornerRadius())
                drawable.setCornerRadius(dpToPx((float) message.getCornerRadius()));
            drawable.setStroke(dpToPx((float) message.getBorderWidth()), Color.parseColor(message.getBorderColor()));
            h.setBackground(drawable);
            boolean horizontal = direction == Direction.LEFT || direction == Direction.RIGHT;
            int borderColor = Color.parseColor(message.getBorderColor());
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LEFT and RIGHT use the horizontal connector, TOP and BOTTOM the vertical one; LEFT
            // and TOP rotate it 180 degrees so the same layout points the other way.
            if (horizontal) {
                arrowView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.apx_horizontal_circle_line_view, this, false);
                if (direction == Direction.LEFT)
                    arrowView.setRotation(180f);
            } else {
                arrowView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.apx_vertical_circle_line_view, this, false);
                if (direction == Direction.TOP) {
                    arrowView.setRotation(180f);
                }
            }
            arrowView.setLayoutParams(lineParams);
            ((LinearLayout) arrowView.findViewById(R.id.line_view)).setBackground(new ColorDrawable(borderColor));
            LinearLayout circleView = (LinearLayout) arrowView.findViewById(R.id.circle_view);
            // The resource drawable is recolored with the border color so the connector's circle
            // matches its line.
            GradientDrawable d = (GradientDrawable) getResources().getDrawable(R.drawable.apx_background);
            d.setColor(borderColor);
            circleView.setBackground(d);

            ((LinearLayout) rootView).setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            switch (direction) {
                case LEFT:
                case TOP:
                    ((LinearLayout) rootView).addView(h);
                    ((LinearLayout) rootView).addView(arrowView);
                    break;
                case RIGHT:
                case BOTTOM:
                    ((LinearLayout) rootView).addView(arrowView);
                    ((LinearLayout) rootView).addView(h);
                    break;
            }
            // Passing false keeps the 7 px or 0 px padding instead of the 15 px used for button
            // layouts.
            finishLayout(false);
        }

        /**
         * Builds the sticky_swipe text block; only "left" and "right" are accepted, and any other
         * value fails and returns false. Body width is capped at screenWidth / 2.5, so 432 px on a
         * 1080 px screen. With f = 8 dp, "left" pads 16 dp on the left and f / 2 = 4 dp on the
         * right, while "right" pads 8 dp on the left and f * 2 = 16 dp on the right.
         */
        private boolean buildSideText() {
            LinearLayout h;
            if (TextUtils.isEmpty(message.getGestureDirection()))
                fail("Direction can't be empty");
            else {
                String direction = message.getGestureDirection();
                if (direction.equals("left") || direction.equals("right")) {
                    boolean an = direction.equals("left");
                    ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rootView = h = new LinearLayout(getContext());
                    h.setLayoutParams(l);
                    int f = dpToPx(8);
                    int p = dpToPx(an ? 16 : 8);
                    h.setPadding(p, f, an ? (f / 2) : (f * 2), f);
                    bodyView = new TextView(getContext());
                    bodyView.setMaxWidth((int) (screenWidth / 2.5));
                    styleTextViews(null, bodyView);
                    h.addView(bodyView);
                    return true;
                } else
                    fail("Unknown direction");
            }
            return false;
        }

        /**
         * Builds the swipe_gesture view from a media file saved as messageId plus ".png" or ".gif"
         * in the SDK files directory, with optional helper text. At least gesture content or a
         * subtitle is required. Any media type other than "image" or "gif" leaves only the
         * inflated gesture layout.
         */
        private boolean buildSwipeGesture() {
            String gestureContent = message.getGestureContent();
            if ((gestureContent == null || gestureContent.trim().length() == 0) && !hasSubtitle) {
                fail("Invalid config for sw layout");
                return false;
            } else {
                LinearLayout.LayoutParams l;
                String fileName;
                Bitmap bitmap;
                String type = message.getGestureMediaType();
                rootView = new LinearLayout(getContext());
                l = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rootView.setLayoutParams(l);

                ((LinearLayout) rootView).setGravity(Gravity.CENTER);

                gestureLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.apx_gesture_layout, this, false);
                ((LinearLayout) rootView).addView(gestureLayout);
                LinearLayout gifLayout = (LinearLayout) gestureLayout.findViewById(R.id.gif_layout);
                ImageView imageView = (ImageView) gestureLayout.findViewById(R.id.gesture_icon);
                LinearLayout helperTextLayout = (LinearLayout) gestureLayout.findViewById(R.id.helper_text_layout);
                if (!hasSubtitle)
                    helperTextLayout.setVisibility(GONE);
                else
                    helperTextLayout.setVisibility(VISIBLE);

                // With no template selector and a "center" gesture the layout spans the full
                // width; attachLayout then skips addView, since this branch's rootView goes
                // straight into parentView.
                if (templateSelector.equals("") && message.getGestureDirection().equals("center")) {
                    l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                } else
                    l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                gestureLayout.setLayoutParams(l);
                gestureLayout.setGravity(Gravity.CENTER);

                switch (type) {
                    case "image":
                        fileName = messageId + ".png";
                        File file = new File(SDKController.getInstance().getFilesDirPath() + fileName);
                        // A missing file is accepted when a subtitle exists; decodeFile then
                        // returns null and the image is hidden, and this branch neither styles the
                        // text nor adds rootView to parentView.
                        if (file.exists() || hasSubtitle) {
                            if ((bitmap = BitmapFactory.decodeFile(file.getAbsolutePath())) != null) {
                                imageView.setVisibility(VISIBLE);
                                imageView.setImageBitmap(bitmap);
                                if (hasSubtitle && !subtitleText.isEmpty()) {
                                    bodyView = (TextView) gestureLayout.findViewById(R.id.apx_helper_text);
                                    styleTextViews(titleView, bodyView);
                                }
                                if (templateSelector.equals("")) {
                                    // Without a template selector rootView is attached directly to
                                    // parentView, not to this view.
                                    parentView.addView(rootView);
                                }
                            } else {
                                imageView.setVisibility(GONE);
                            }
                        } else {
                            fail("Failed to load image");
                            return false;
                        }
                        break;
                    case "gif":
                        imageView.setVisibility(GONE);
                        gifLayout.setVisibility(VISIBLE);
                        GifView2 g = new GifView2(getContext());
                        int d = dpToPx(64);
                        l = new LinearLayout.LayoutParams(d, d);
                        g.setLayoutParams(l);
                        String gifPath = messageId + ".gif";
                        File gifSrcFile = new File(SDKController.getInstance().getFilesDirPath() + gifPath);
                        // A GIF must exist and be non-empty; a read failure or a missing file
                        // fails the whole build only when there is no subtitle to fall back on.
                        if (gifSrcFile.exists() && gifSrcFile.length() > 0) {
                            try {
                                g.setMovie(new DataInputStream(new FileInputStream(gifSrcFile)));
                                gifLayout.addView(g);
                                if (hasSubtitle && !subtitleText.isEmpty()) {
                                    bodyView = (TextView) gestureLayout.findViewById(R.id.apx_helper_text);
                                    styleTextViews(titleView, bodyView);
                                }
                                if (templateSelector.equals("")) {
                                    parentView.addView(rootView);
                                }
                            } catch (IOException e) {
                                if (!hasSubtitle) {
                                    fail("Failed to load GIF");
                                    return false;
                                }
                            }
                        } else {
                            g.setVisibility(GONE);
                            if (!hasSubtitle) {
                                fail("Failed to load GIF");
                                return false;
                            }
                        }
                        break;
                }
            }
            return true;
        }

        /**
         * Builds the text_with_fixed_buttons layout: body text padded by 16 scaled by density, a
         * minimum width of 200 scaled the same way, and buttons added in "fixed" mode.
         */
        private void buildFixedButtons() {
            int densityDpi = getResources().getDisplayMetrics().densityDpi;
            ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_helper_layout, this, false);
            rootView.setLayoutParams(l);
            rootView.setMinimumWidth(ButtonStyler.scaleByDensity(densityDpi, 200d));
            bodyView = (TextView) rootView.findViewById(R.id.apx_helper_text);
            styleTextViews(null, bodyView);
            int p = ButtonStyler.scaleByDensity(densityDpi, 16d);
            bodyView.setPadding(p, p, p, p);

            ButtonsLayout b = (ButtonsLayout) rootView.findViewById(R.id.apx_custom_buttons_layout);
            ButtonStyler.addButtons(buttonItems, b, this, screenWidth, fixedWidth, "fixed", direction, titleView, bodyView);
            //Make line visible
            if (buttonItems.size() > 0) {
                rootView.findViewById(R.id.horizontal_line).setVisibility(VISIBLE);
            }
        }

        /**
         * Centres the sticky bubble vertically on the target; a target from y = 400 to 500 with an
         * 80 px bubble gives translationY 450 - 40 = 410. A "left" gesture pins it to the right
         * edge of boundsRect, any other value to x = 0, and the decorator is then told to redraw.
         */
        private void alignSide() {
            int viewHeightBy2 = rootView.getHeight() / 2;
            float yPos = (targetRect.top + targetRect.bottom) / 2f;

            rootView.setTranslationY(yPos - viewHeightBy2);
            rootView.setTranslationX(!message.getGestureDirection().equals("left") ? 0 : boundsRect.right - rootView.getWidth());
            TooltipDecorator d = decorator;
            if (d != null) ((StickySwipeDrawable) d).update();
        }

        /**
         * Places the swipe gesture view after styleArrow has resized it; the centred left and top
         * are clamped to zero, and the gesture direction picks the final spot.
         */
        private void placeGesture() {
            styleArrow();
            int halfHeight = rootView.getMeasuredHeight() / 2;
            float viewTop = (float) (targetRect.centerY() - halfHeight);
            float viewLeft = (float) (targetRect.centerX() - rootView.getMeasuredHeight());
            if (viewLeft < 0) {
                viewLeft = 0;
            }
            if (viewTop < 0) {
                viewTop = 0;
            }
            switch (message.getGestureDirection()) {
                // An empty direction puts the view right above the target and "down" right below
                // it; "left" pins it 64 dp in from the bounds' right edge, "right" to the bounds'
                // left edge, "center" keeps the current translation, and any other value hides the
                // view.
                case "":
                    rootView.setTranslationX(viewLeft);
                    rootView.setTranslationY(targetRect.top - rootView.getMeasuredHeight());
                    break;
                case "down":
                    rootView.setTranslationX(viewLeft);
                    rootView.setTranslationY(targetRect.bottom);
                    break;
                case "left":
                    int d = dpToPx(64);
                    rootView.setTranslationY(viewTop);
                    rootView.setTranslationX(boundsRect.right - d);
                    break;
                case "right":
                    rootView.setTranslationY(viewTop);
                    rootView.setTranslationX(boundsRect.left);
                    break;
                case "center":
                    break;
                default:
                    rootView.setVisibility(GONE);
                    break;
            }
        }

        /**
         * Removing a listener from a dead ViewTreeObserver throws, so the observer is checked
         * first.
         */
        private void removePreDrawListener() {
            if (targetView != null && targetView.getViewTreeObserver().isAlive()) {
                targetView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            }
        }

        /**
         * Keeps the candidate rectangle on screen. When the rect shrunk by edgeInset on each side
         * is not inside boundsRect, it is shifted left to end at boundsRect.right, or moved to x =
         * 0 when it starts left of the bounds, and pushed down to minY. For example, right = 1100
         * with bounds right = 1080 moves it 20 px left.
         */
        private void clampArrow(int minY) {
            int p = edgeInset;
            //make sure arrow is inside
            if (!boundsRect.contains(
                    arrowRect.left + p, arrowRect.top + p, arrowRect.right - p, arrowRect.bottom - p)) {
                //shift arrow horizontally
                if (arrowRect.right > boundsRect.right) {
                    arrowRect.offset(boundsRect.right - arrowRect.right, 0);
                } else if (arrowRect.left < boundsRect.left) {
                    arrowRect.offset(0 - arrowRect.left, 0);
                }
                //shift arrow vertically
                if (arrowRect.top < minY) {
                    arrowRect.offset(0, minY - arrowRect.top);
                }
            }
        }

        /**
         * Decodes Base64 image data and shows the view only when a bitmap results; a null decode
         * leaves visibility unchanged, while malformed Base64 throws and hides the view.
         */
        private void loadBase64Image(ImageView imageView, String data) {
            try {
                if (!TextUtils.isEmpty(data)) {
                    byte[] decodedString = Base64.decode(data.getBytes(), Base64.DEFAULT);
                    Bitmap b = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (b != null) {
                        imageView.setImageBitmap(b);
                        imageView.setVisibility(VISIBLE);
                    }
                }
            } catch (Exception e) {
                imageView.setVisibility(GONE);
            }
        }

        /**
         * Sets the onboarding icon: "left_i" lays it out beside the text and "top_i" above it. The
         * PNG named from messageId and the image index is loaded only when the anchor selector is
         * empty or equals the template selector, and it is shown as a 60 dp square. Margins are
         * [left, top, right, bottom] in dp; if any entry is missing the JSONException skips
         * setMargins entirely.
         */
        private void setupOnboardingIcon(LinearLayout parent, String imageType, ImageView imageView, JSONArray margin) {
            switch (imageType) {
                case "left_i":
                    parent.setOrientation(LinearLayout.HORIZONTAL);
                    break;
                case "top_i":
                    parent.setOrientation(LinearLayout.VERTICAL);
                    break;
            }
            if (templateSelector.equals(message.getAnchorSelector()) || message.getAnchorSelector().isEmpty()) {
                String filename = "apx_onboarding_" + messageId + "_img_" + message.getImageIndex() + ".png";

                Bitmap bitmap = BitmapFactory.decodeFile(SDKController.getInstance().getFilesDirPath() + filename);
                imageView.setVisibility(GONE);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    int d = dpToPx(60f);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(d, d);
                    layoutParams.gravity = Gravity.CENTER;
                    if(margin != null) {
                        try {
                            layoutParams.setMargins(dpToPx((float)margin.getInt(0)),dpToPx((float)margin.getInt(1)),
                                    dpToPx((float)margin.getInt(2)),dpToPx((float)margin.getInt(3)));
                        } catch (JSONException ignored) {}
                    }
                    imageView.setLayoutParams(layoutParams);
                    imageView.setVisibility(VISIBLE);
                }
            }
        }

        /**
         * Adds a 14 dp bottom margin, creating wrap-content params when the view has none yet.
         */
        private void setBottomMargin(TextView tv) {
            LinearLayout.LayoutParams l = ((LinearLayout.LayoutParams) tv.getLayoutParams());
            if(l == null)
                l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            l.bottomMargin = dpToPx(14f);
            tv.setLayoutParams(l);
        }

        /**
         * Shows and styles the title (tv1) and body (tv2) from the message's styles; a null view
         * is skipped. Margin and padding arrays are [left, top, right, bottom] in dp and are
         * applied only when they have exactly four entries. Title margins and padding are applied
         * only when both views are visible.
         */
        private void styleTextViews(TextView tv1, TextView tv2) {
            JSONArray mar;
            if (tv1 != null) {
                if (hasTitle) {
                    tv1.setVisibility(VISIBLE);
                    ButtonStyler.applyTextStyle(tv1, titleStyle, titleText);
                } else tv1.setVisibility(GONE);
            }
            if (tv2 != null && hasSubtitle) {
                tv2.setVisibility(VISIBLE);
                ButtonStyler.applyTextStyle(tv2, subtitleStyle, subtitleText);
                if (tv1 != null && tv1.getVisibility() == VISIBLE) {
                    LinearLayout.LayoutParams l = ((LinearLayout.LayoutParams) tv2.getLayoutParams());
                    if(l == null)
                        l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Defaults applied when both texts show: no top margin, 16 dp at the sides, 10
                    // dp below; configured subtitle margins then override them.
                    l.topMargin = dpToPx(0f);
                    l.leftMargin = dpToPx(16f);
                    l.bottomMargin = dpToPx(10f);
                    l.rightMargin = dpToPx(16f);
                    mar = message.getSubtitleMargins();
                    if (mar != null && mar.length() == 4) {
                        try {
                            l.leftMargin = dpToPx((float) mar.getInt(0));
                            l.topMargin = dpToPx((float) mar.getInt(1));
                            l.rightMargin = dpToPx((float) mar.getInt(2));
                            l.bottomMargin = dpToPx((float) mar.getInt(3));
                            l.setMarginStart(l.leftMargin);
                            l.setMarginEnd(l.rightMargin);
                        } catch (JSONException ignored) {
                        }
                    }
                    tv2.setLayoutParams(l);
                    mar = message.getSubtitlePadding();
                    if (mar != null && mar.length() == 4) {
                        try {
                            tv2.setPadding(dpToPx((float) mar.getInt(0)), dpToPx((float) mar.getInt(1)), dpToPx((float) mar.getInt(2)), dpToPx((float) mar.getInt(3)));
                        } catch (JSONException ignored) {
                        }
                    }
                    LinearLayout.LayoutParams cur;
                    cur = tv1.getLayoutParams() instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) tv1.getLayoutParams()) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mar = message.getTitleMargins();
                    if (mar != null && mar.length() == 4) {
                        try {
                            cur.leftMargin = dpToPx((float) mar.getInt(0));
                            cur.topMargin = dpToPx((float) mar.getInt(1));
                            cur.rightMargin = dpToPx((float) mar.getInt(2));
                            cur.bottomMargin = dpToPx((float) mar.getInt(3));
                            cur.setMarginStart(cur.leftMargin);
                            cur.setMarginEnd(cur.rightMargin);
                        } catch (JSONException ignored) {
                        }
                    }
                    tv1.setLayoutParams(cur);
                    mar = message.getTitlePadding();
                    if (mar != null && mar.length() == 4) {
                        try {
                            tv1.setPadding(dpToPx((float) mar.getInt(0)), dpToPx((float) mar.getInt(1)), dpToPx((float) mar.getInt(2)), dpToPx((float) mar.getInt(3)));
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
            // For side placements without fixed width, the text is capped to the room beside the
            // target. On a 1080 px screen, a target spanning 700 to 900 lies right of centre, so
            // the cap is 700 - 60 = 640 px. A target spanning 100 to 300 gives 1080 - 300 - 20 =
            // 760 px.
            if (!fixedWidth && !direction.equals(Direction.TOP) && !direction.equals(Direction.BOTTOM)) {
                int m = 20;
                if (targetRect.right > (screenWidth / 2)) {
                    m = m * 3;
                    if (tv1 != null) tv1.setMaxWidth(targetRect.left - m);
                    if (tv2 != null) tv2.setMaxWidth(targetRect.left - m);
                } else {
                    if (tv1 != null) tv1.setMaxWidth((screenWidth - targetRect.right) - m);
                    if (tv2 != null) tv2.setMaxWidth((screenWidth - targetRect.right) - m);
                }
            }
        }

        /**
         * Styles a previous, next or counter label: text style, a rounded background when a color
         * is configured or transparent otherwise, 8 dp padding, and RelativeLayout margins from
         * the config in dp, defaulting to 5 dp. right aligns the label to the parent's right edge,
         * as for the next button.
         */
        private void styleButtonText(TextView text, DisplayConfig config, boolean right) {
            ButtonStyler.applyDisplayStyle(text, config, config.getText());
            if (config.getBackgroundColor() != null) {
                GradientDrawable d = new GradientDrawable();
                d.setCornerRadius(dpToPx((float) config.getCornerRadius()));
                d.setColor(Color.parseColor(config.getBackgroundColor()));
                text.setBackground(d);
            } else {
                text.setBackgroundColor(Color.TRANSPARENT);
            }

            int p = dpToPx(8f);
            text.setPadding(p, p, p, p);
            RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            JSONArray margins = config.getMargins();
            int i = dpToPx(5f);
            int i1 = dpToPx(5f);
            int i2 = dpToPx(5f);
            int i3 = dpToPx(5f);
            if (margins != null) {
                try {
                    i = dpToPx((float) margins.getInt(0));
                    i1 = dpToPx((float) margins.getInt(1));
                    i2 = dpToPx((float) margins.getInt(2));
                    i3 = dpToPx((float) margins.getInt(3));
                } catch (JSONException ignored) {
                }
            }

            if (right) {
                l.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }

            l.setMargins(i, i1, i2, i3);
            text.setLayoutParams(l);

        }

        /**
         * Adds a 10 dp gap under visible text only when at least one button follows it.
         */
        private void setBottomMarginIfButtons(TextView tv, ArrayList<ButtonItem> buttons) {
            if(tv == null || tv.getVisibility() != VISIBLE || buttons.size() <= 0)
                return;
            LinearLayout.LayoutParams l = ((LinearLayout.LayoutParams) tv.getLayoutParams());
            if(l == null)
                l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            l.bottomMargin = dpToPx(10f);
            tv.setLayoutParams(l);
        }

        /**
         * Commits the helper to the first direction in dirPriority: it computes a rectangle the
         * size of rootView on that side of the target, clamps it on screen, moves rootView there
         * and sets the arrow. The entry is removed from the list, so the caller's list is
         * consumed.
         */
        private void placeInDirections(List<Direction> dirPriority) {
            if (placed)
                return;
            int arrowWidth = rootView.getWidth();
            int arrowHeight = rootView.getHeight();
            int arrowCenterX = targetRect.centerX();

            // screenSide 1 moves the arrow's centre left by the window's left offset; screenSide 3
            // with a positive left offset both shrinks targetRect.right and moves the centre
            // right, and the targetRect change persists for later uses.
            if (screenSide == 1) {
                arrowCenterX -= windowRect.left;
            }

            if (screenSide == 3 && windowRect.left > 0) {
                targetRect.right -= windowRect.left;
                arrowCenterX += windowRect.left;
            }

            int minTop = boundsRect.top;
            if(dirPriority.size() < 1)
                return;
            Direction currentDirection = dirPriority.remove(0);

            if (currentDirection == Direction.TOP) {
                // TOP: a rectangle of rootView's size ending at the target's top edge, centred on
                // the target horizontally.
                arrowRect.set(arrowCenterX - arrowWidth / 2, targetRect.top - arrowHeight, arrowCenterX + arrowWidth / 2, targetRect.top);
                clampArrow(minTop);
                if (placed)
                    return;
            } else if (currentDirection == Direction.BOTTOM) {
                // BOTTOM starts 20 px below the target but ends at bottom + height, so with bottom
                // 500 and height 200 the rect spans 520 to 700.
                arrowRect.set(arrowCenterX - arrowWidth / 2, targetRect.bottom + 20, arrowCenterX + arrowWidth / 2, targetRect.bottom + arrowHeight);
                clampArrow(minTop);
                if (placed)
                    return;
            } else if (currentDirection == Direction.LEFT) {
                arrowRect.set(targetRect.left - arrowWidth, targetRect.centerY() - arrowHeight / 2, targetRect.left, targetRect.centerY() + arrowHeight / 2);
                clampArrow(minTop);
                if (placed)
                    return;
            } else if (currentDirection == Direction.RIGHT) {
                arrowRect.set(targetRect.right, targetRect.centerY() - arrowHeight / 2, targetRect.right + arrowWidth, targetRect.centerY() + arrowHeight / 2);
                clampArrow(minTop);
                if (placed)
                    return;
            }

            // Commits the choice; direction is updated so later re-placements and shiftHelper use
            // this side.
            placed = true;
            direction = currentDirection;
            computeArrowPoint(currentDirection, arrowPoint, arrowHeight);
            TooltipDecorator d = decorator;
            // The bubble decorator draws the arrow itself. Without a decorator, the inline_dot
            // connector is moved instead: arrowRect.left + (arrowPoint.x - arrowRect.left) reduces
            // to arrowPoint.x, so its margin is the tip minus a quarter of the connector's size.
            if (d != null) {
                ((TooltipBackgroundDrawable) d).setArrow(arrowPoint, rootView.getWidth(), rootView.getHeight(), 15, getResources().getDisplayMetrics().densityDpi);
            } else if (arrowView != null) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                boolean horizontal = direction == Direction.LEFT || direction == Direction.RIGHT;
                if (!horizontal)
                    p.leftMargin = arrowRect.left + (arrowPoint.x - arrowRect.left) - arrowView.getWidth() / 4;
                else
                    p.topMargin = arrowRect.top + (arrowPoint.y - arrowRect.top) - arrowView.getHeight() / 4;
                arrowView.setLayoutParams(p);
            }
            // The rectangle's origin becomes the translation; BOTTOM is raised 15 px.
            rootView.setTranslationX(arrowRect.left);
            rootView.setTranslationY(arrowRect.top);
            if (direction == Direction.BOTTOM) {
                rootView.setTranslationY(arrowRect.top - 15);
            }
            // The translation was just reset, so the helper offset that dispatchDraw applied
            // earlier is added again.
            if (pendingShow)
                shiftHelper(message.getHelperOffset().getX(), message.getHelperOffset().getY());
            startAnimation();
        }

        /**
         * Moves the helper by (x, y) relative to its side: y pushes it away from the target and x
         * runs along the target's edge. TOP lowers Y by y, BOTTOM raises it, RIGHT adds y to X and
         * x to Y, and LEFT subtracts y from X. For LEFT with (10, 20), X drops by 20 and Y grows
         * by 10. Returns false while rootView is null, so dispatchDraw retries.
         */
        private boolean shiftHelper(float x, float y) {
            if (rootView != null) {
                float oldX = rootView.getTranslationX();
                float oldY = rootView.getTranslationY();
                float newX = 0;
                float newY = 0;

                switch (direction) {
                    case TOP:
                        newX = oldX + x;
                        newY = oldY - y;
                        break;
                    case RIGHT:
                        newX = oldX + y;
                        newY = oldY + x;
                        break;
                    case LEFT:
                        newX = oldX - y;
                        newY = oldY + x;
                        break;
                    case BOTTOM:
                        newX = oldX + x;
                        newY = oldY + y;
                        break;
                }
                rootView.setTranslationX(newX);
                rootView.setTranslationY(newY);
                return true;
            }
            return false;
        }

        /**
         * Cuts the highlight out of the overlay and draws its outline, then moves the helper clear
         * of the outline once, lines up the inline_dot connector, and redraws rootView above the
         * overlay.
         */
        private void drawHighlight(Canvas canvas) {
            float radiusTopLeft = 7.2f;
            float radiusBottomRight = 7.2f;
            if (message != null) {
                // When a message exists, the 7.2 px defaults are replaced by the configured radii
                // converted from dp.
                radiusTopLeft = (float) dpToPx(message.getHighlightRadiusX());
                radiusBottomRight = (float) dpToPx(message.getHighlightRadiusY());
            }
            float offset = 0;
            if (message != null) {
                HighlightConfig inoc = message.getHighlightConfig();
                if (inoc.isEnabled()) {
                    ButtonStyle cs = inoc.getStroke();
                    HighlightOffsets offsets = inoc.getOffsets();
                    Paint highlightPaint = new Paint();
                    int width = ButtonStyler.toPixels(cs.getWidth());
                    highlightPaint.setStrokeWidth(width);
                    highlightPaint.setColor(cs.getColor());
                    highlightPaint.setStyle(Paint.Style.STROKE);
                    highlightPaint.setAlpha(cs.getAlpha());
                    String hlCommon = inoc.getShape();
                    switch (hlCommon) {
                        // Circle radius is the larger half-side of the target plus the padding;
                        // the ring is stroked half a stroke width outside it, then the inside is
                        // cleared. With a 200 x 100 target, 10 px padding and a 4 px stroke, norm
                        // = 110 and the ring radius is 112; for a side placement the offset is 110
                        // - 100 + 4 = 14.
                        case "circle": {
                            int norm =
                                    Math.max(targetRect.width() / 2, (targetRect.height() / 2))
                                            + ButtonStyler.toPixels((int) inoc.getPadding());
                            int h = width / 2;
                            //For top/bottom direction, just to keep in center, we divide by height(by width we divide y in canvas)
                            int div = direction.equals(Direction.TOP) || direction.equals(Direction.BOTTOM) ?
                                    targetRect.height() / 2 : targetRect.width() / 2;
                            offset = (norm) - div + ((float) width);
                            canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), norm + h, highlightPaint);
                            canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), norm, clearPaint);
                            break;
                        }
                        case "auto":
                            canvas.drawRoundRect(highlightRect, radiusTopLeft, radiusBottomRight, clearPaint);
                            break;
                        // Each side grows by its own offset, highlightRect is replaced by the
                        // enlarged rect, and the outline is drawn half a stroke further out. Its
                        // corner radius grows by half the stroke only when a corner radius is set,
                        // so the outline wraps the cleared shape evenly.
                        case "rectangle": {
                            int h = ButtonStyler.toPixels(inoc.getCornerRadius());
                            int offsetB = ButtonStyler.toPixels(offsets.getBottom());
                            int offsetT = ButtonStyler.toPixels(offsets.getTop());
                            int offsetL = ButtonStyler.toPixels(offsets.getLeft());
                            int offsetR = ButtonStyler.toPixels(offsets.getRight());
                            int lineRadius = h > 0 ? h + width / 2 : 0;
                            //For top/bottom direction, just to keep in center, we put offset equal to line width
                            switch (direction) {
                                // The helper moves away by the stroke width plus the offset on the
                                // side it sits on.
                                case TOP:
                                    offset = width + offsetT;
                                    break;
                                case LEFT:
                                    offset = width + offsetL;
                                    break;
                                case BOTTOM:
                                    offset = width + offsetB;
                                    break;
                                case RIGHT:
                                    offset = width + offsetR;
                                    break;
                            }
                            highlightRect = new RectF(targetRect.left - offsetL, targetRect.top - offsetT,
                                    targetRect.right + offsetR, targetRect.bottom + offsetB);
                            float w = width / 2f;
                            RectF forLine = new RectF(targetRect.left - (offsetL + w), targetRect.top - (offsetT + w),
                                    targetRect.right + (offsetR + w), targetRect.bottom + (offsetB + w));
                            canvas.drawRoundRect(forLine, lineRadius, lineRadius,
                                    highlightPaint);
                            canvas.drawRoundRect(highlightRect, h, h, clearPaint);
                            break;
                        }
                    }
                } else {
                    // With highlighting disabled only the cutout is cleared, using highlightRect
                    // from applyHighlightInsets.
                    canvas.drawRoundRect(highlightRect, radiusTopLeft, radiusBottomRight, clearPaint);
                }
            }

            // drawHighlight runs every frame, so without this flag the helper would creep further
            // away each frame.
            if (!offsetApplied) {
                shiftHelper(0, offset);
                offsetApplied = true;
            }

            // Distance along the target's edge from the helper's origin to the highlight centre,
            // minus half the connector's thickness, so the connector's middle sits on the
            // highlight centre.
            if (arrowView != null) {
                int y = (int) Math.abs((direction == Direction.TOP || direction == Direction.BOTTOM ? highlightRect.centerX() : highlightRect.centerY()) - (direction == Direction.TOP || direction == Direction.BOTTOM ? rootView.getX() : rootView.getY()));
                int offset1 = (direction == Direction.TOP || direction == Direction.BOTTOM ? arrowView.getWidth() / 2 : arrowView.getHeight() / 2);
                int actualY = y - offset1;
                if (direction == Direction.TOP || direction == Direction.BOTTOM)
                    arrowView.setTranslationX(actualY);
                else
                    arrowView.setTranslationY(actualY);
            }

            // super.dispatchDraw drew rootView before the overlay covered it, so the bubble is
            // drawn again at its translation, one pixel up, to show above the dimming.
            canvas.translate(rootView.getTranslationX(), rootView.getTranslationY() - 1);
            if (!walkthrough)
                rootView.draw(canvas);
        }

        /**
         * Default text margins for button cards: the title gets 10 dp above, 2 dp left, 5 dp below
         * and 16 dp right, and the body gets the same sides with 10 dp below, plus a 10 dp top
         * margin only when no title is shown.
         */
        private void setTextMargins(TextView tv1, TextView tv2) {
            boolean changed = false;
            if (tv1 != null && tv1.getVisibility() == VISIBLE) {
                changed = true;

                LinearLayout.LayoutParams l = ((LinearLayout.LayoutParams) tv1.getLayoutParams());
                if(l == null)
                    l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                l.topMargin = dpToPx(10f);
                l.leftMargin = dpToPx(2f);
                l.bottomMargin = dpToPx(5f);
                l.rightMargin = dpToPx(16f);
                tv1.setLayoutParams(l);
            }
            if (tv2 != null && tv2.getVisibility() == VISIBLE) {
                LinearLayout.LayoutParams l = ((LinearLayout.LayoutParams) tv2.getLayoutParams());
                if(l == null)
                    l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                l.topMargin = dpToPx(changed ? 0f : 10f);
                l.leftMargin = dpToPx(2f);
                l.bottomMargin = dpToPx(10f);
                l.rightMargin = dpToPx(16f);
                tv2.setLayoutParams(l);
            }

        }

        /**
         * Shared final step for the template layouts. It finds the title and body by id, caps both
         * at screenWidth / 1.5 for the "right_i" template (720 px on a 1080 px screen), styles
         * them, pads rootView, and adds buttons in buttonsMode. Padding is raw pixels: 15 when
         * buildButtons is set, otherwise 7 or 0 from smallPadding.
         */
        private void finishLayout(boolean buildButtons) {
            titleView = (TextView) rootView.findViewById(R.id.apx_title_text);
            bodyView = (TextView) rootView.findViewById(R.id.apx_helper_text);
            JSONObject onboarding = message.getOnboardingConfig();
            if (onboarding != null && onboarding.optString("m_temp", "top_i").equals("right_i")) {
                bodyView.setMaxWidth((int) (screenWidth / 1.5));
                titleView.setMaxWidth((int) (screenWidth / 1.5));
            }

            styleTextViews(titleView, bodyView);
            setBottomMarginIfButtons(bodyView, buttonItems);

            int p = smallPadding ? 7 : 0;
            if (buildButtons)
                p = 15;
            rootView.setPadding(p, p, p, p);
            ButtonsLayout b = (ButtonsLayout) rootView.findViewById(R.id.apx_custom_buttons_layout);
            ButtonStyler.addButtons(buttonItems, b, this, screenWidth, fixedWidth, buttonsMode, direction, titleView, bodyView);

            // A TOP helper with a subtitle but no buttons gets a 14 dp bottom gap, since
            // setBottomMarginIfButtons added none.
            if (buildButtons && direction.equals(Direction.TOP) && hasSubtitle && buttonItems.size() < 1) {
                setBottomMargin(bodyView);
            }
            // Without buttons, or with a width percentage, the container stretches to the width
            // that onMeasure gives rootView.
            if (buttonItems.size() < 1 || message.getWidthPercent() > 0)
                rootView.findViewById(R.id.ixtelin_tooltip_container).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        }

        /**
         * Marks the view inactive and failed and clears the shared IN_LINE flag, so the draw,
         * measure, layout and touch methods stop early.
         */
        private void fail(String message) {
            UIManager.getInstance().setFlag("IN_LINE", false);
            active = false;
            Logger.e("layout", message, null);
            failed = true;
        }

        /**
         * Starts the attention animation once a direction is chosen. It returns when animation is
         * off or no type is set, cancels any earlier animator, and moves along X for LEFT and
         * RIGHT or Y for TOP and BOTTOM. "bounce" and "cycle" swing this whole view between -4 and
         * 4 px, reversing endlessly; unknown types do nothing.
         */
        private void startAnimation() {
            if (!animated || animationType.isEmpty()) return;
            if (animator != null) animator.cancel();
            int dir = 1;
            if (direction == Direction.TOP || direction == Direction.BOTTOM) dir = 2;
            final String key = dir == 1 ? "translationX" : "translationY";

            switch (animationType) {
                case "blink":
                    setLayoutAnimation(AnimationUtils.loadLayoutAnimation(appContext, R.anim.apx_blink_lo));
                    break;
                case "bounce":
                case "cycle":
                    animator = ObjectAnimator.ofFloat(this, key, -4, 4);
                    animator.setDuration(animDuration);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setRepeatMode(ValueAnimator.REVERSE);
                    animator.setRepeatCount(ValueAnimator.INFINITE);
                    animator.start();
                    break;
            }
        }

        /**
         * Sets up the custom-target highlight. If an anchor selector resolves to another view,
         * targetRect becomes that view's hit rect, moved to its screen location unless positions
         * are absolute. The highlight insets and the CLEAR paint follow, and animation is switched
         * off.
         */
        private void prepareHighlight() {
            if (!customTarget) return;
            overlayPaint = createPaint();
            getLatestPositionOfTargetView();

            resolveAnchor();
            if (anchorTarget != targetView) {
                anchorTarget.getHitRect(targetRect);
                if (!absolutePosition) {
                    anchorTarget.getLocationOnScreen(targetLocation);
                    targetRect.offsetTo(targetLocation[0], targetLocation[1]);
                }
            }

            // For screenSide 1 only the left edge moves left by the window offset, so the rect
            // widens by that amount.
            if (screenSide == 1 && windowRect.left > 0) {
                targetRect.left -= windowRect.left;
            }

            applyHighlightInsets(message.getHighlightInsets());
            clearPaint = new Paint();
            clearPaint.setAntiAlias(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            clearPaint.setColor(Color.WHITE);
            animated = false;
        }

        /**
         * Sizes and paints the swipe gesture background and starts its motion. An empty or "down"
         * direction makes it twice its measured height wide, and "left" or "right" makes it 64 dp
         * by 128 dp. Every direction except "center" gets a square drawable sized to the larger
         * measured side, rounded on two corners, while "center" fills boundsRect at alphaValue.
         */
        private void styleArrow() {
            LinearLayout.LayoutParams l;
            GradientDrawable g;
            String p = this.message.getGestureDirection();
            g = new GradientDrawable();
            g.setShape(GradientDrawable.RECTANGLE);
            switch (p) {
                case "":
                case "down":
                    LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(gestureLayout.getMeasuredHeight() * 2, gestureLayout.getHeight());
                    gestureLayout.setLayoutParams(l1);
                    break;
                case "left":
                case "right":
                    int d = dpToPx(64);
                    l = new LinearLayout.LayoutParams(d, d * 2);
                    gestureLayout.setLayoutParams(l);
                    break;
            }
            if (!p.equals("center")) {
                int r = gestureLayout.getMeasuredWidth() > gestureLayout.getMeasuredHeight() ? gestureLayout.getMeasuredWidth() : gestureLayout.getMeasuredHeight();
                g.setSize(r, r);
                // Radii pairs run top-left, top-right, bottom-right, bottom-left: "down" rounds
                // the bottom corners, "left" the left ones, "right" the right ones and an empty
                // direction the top ones.
                switch (p) {
                    case "down":
                        g.setCornerRadii(new float[]{0, 0, 0, 0, r, r, r, r});
                        break;
                    case "left":
                        g.setCornerRadii(new float[]{r, r, 0, 0, 0, 0, r, r});
                        break;
                    case "right":
                        g.setCornerRadii(new float[]{0, 0, r, r, r, r, 0, 0});
                        break;
                    case "":
                        g.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
                        break;
                }

                Animation anim = ButtonStyler.createGestureAnimation(gestureLayout, p);
                gestureLayout.setAnimation(anim);
                anim.start();
                g.setColor(Color.parseColor(backgroundColor));
            } else {
                g.setSize(boundsRect.width(), boundsRect.height());
                g.setColor(Color.parseColor(backgroundColor));
                g.setAlpha((int) (alphaValue * 255));
            }
            gestureLayout.setBackground(g);
        }

        /**
         * Chooses the view to highlight: targetView by default, or the first match of the anchor
         * selector found through ARR.find. A lookup that throws is logged, and a missing match
         * keeps targetView.
         */
        private void resolveAnchor() {
            anchorTarget = targetView;
            String selector = message.getAnchorSelector();
            String parent = message.getAnchorParent();

            if (!TextUtils.isEmpty(selector.trim())) {
                Pair matches = new Pair<>(null, null);
                try {
                    matches = ARR.find(buildFinderQuery(message, selector, parent));
                } catch (Exception e) {
                    Logger.e("layout", e.getMessage(), null);
                }
                Object first = matches.first;
                anchorTarget = first == null ? targetView : (View) first;
            }
        }

        /**
         * Returns onboarding message margins as [left, top, right, bottom] already in pixels, so
         * callers must not convert again. Defaults are 16 dp left and right and 0 above and below.
         * Entries of "msg_margins" in dp override them in order; a two-entry array [4, 8] sets
         * left 4 dp and top 8 dp, then throws, so right keeps 16 dp. Requires a non-null
         * onboarding config.
         */
        private JSONArray readMargins() {
            int paddingLeft = 0;
            int paddingRight = 0;
            int paddingTop = 0;
            int paddingBottom = 0;
            JSONArray margins = message.getOnboardingConfig().optJSONArray("msg_margins");
            paddingLeft = dpToPx(paddingLeft + 16);
            paddingRight = dpToPx(paddingRight + 16);
            if (margins != null) {
                try {
                    paddingLeft = dpToPx(margins.getInt(0));
                    paddingTop = dpToPx(margins.getInt(1));
                    paddingRight = dpToPx(margins.getInt(2));
                    paddingBottom = dpToPx(margins.getInt(3));
                } catch (JSONException ignored) {
                }
            }
            JSONArray array = new JSONArray();
            array.put(paddingLeft);
            array.put(paddingTop);
            array.put(paddingRight);
            array.put(paddingBottom);
            return array;
        }

        /**
         * Overlay fill from overlayColor; an opacity of 0.6 gives alpha (int) 153.0 = 153.
         */
        private Paint createPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.parseColor(overlayColor));
            paint.setAlpha((int) (overlayAlpha * 255));
            return paint;
        }

        /**
         * Builds the action_buttons layout, one inflated card per ButtonConfig with its own texts,
         * background, optional Base64 image and click action. The title, body, hasTitle and
         * hasSubtitle fields are reused per card, so after the loop they describe the last card.
         */
        private void buildButtons() {
            ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_buttons_helper_layout, this, false);
            int padding = dpToPx(8f);
            rootView.setPadding(padding, padding, padding, padding);
            rootView.setLayoutParams(l);
            int c = buttonConfigs.size();
            if (c > 0) {
                int mLeftRight = dpToPx(8f);
                for (int i = 0; i < c; i++) {
                    final ButtonConfig config = buttonConfigs.get(i);

                    LinearLayout btn = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.apx_button_layout, null, false);
                    ViewGroup.MarginLayoutParams m = new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    // The last of several cards gets 8 dp all round and 12 dp below. Any other
                    // card, or a single one, gets 8 dp sides and top (16 dp on top for the first
                    // card when placed BOTTOM), and 12 dp below only when it is alone.
                    if (i >= (c - 1) && c != 1) {
                        if (i == (c - 1)) {
                            m.setMargins(mLeftRight, mLeftRight, mLeftRight, (int) (mLeftRight * 1.5));
                        }
                    } else {
                        m.setMargins(mLeftRight, (direction.equals(Direction.BOTTOM) && i == 0) ? (mLeftRight * 2) : mLeftRight, mLeftRight, c == 1 ? (int) (mLeftRight * 1.5) : 0);
                    }

                    btn.setMinimumWidth(100);
                    btn.setLayoutParams(m);
                    titleView = (TextView) btn.findViewById(R.id.apx_title_text);
                    bodyView = (TextView) btn.findViewById(R.id.apx_helper_text);

                    titleStyle = config.getTitle();
                    subtitleStyle = config.getSubtitle();
                    // An empty title, or a missing or empty subtitle, hides the view and nulls the
                    // reference, so styleTextViews and setTextMargins skip it.
                    if (titleStyle.getText().equals("")) {
                        hasTitle = false;
                        titleView.setVisibility(GONE);
                        titleView = null;
                    } else {
                        hasTitle = true;
                        titleText = titleStyle.getText();
                    }
                    if (subtitleStyle == null || subtitleStyle.getText().equals("")) {
                        hasSubtitle = false;
                        bodyView.setVisibility(GONE);
                        bodyView = null;
                    } else {
                        hasSubtitle = true;
                        subtitleText = subtitleStyle.getText();
                    }

                    styleTextViews(titleView, bodyView);
                    setTextMargins(titleView, bodyView);
                    btn.setVisibility(config.getVisibility());
                    GradientDrawable d = (GradientDrawable) getResources().getDrawable(R.drawable.apx_border);
                    d.setColor(config.getBackgroundColor());
                    btn.setBackground(d);
                    if (!config.getImage().equals("")) {
                        loadBase64Image((ImageView) btn.findViewById(R.id.apx_button_image), config.getImage());
                    }
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InAppStateConfig st = config.getAction();
                            if (view != null && st != null) {
                                // Runs the configured state action; its callback reaches
                                // onButtonAction, and the target's context is preferred over the
                                // card's.
                                ButtonStyler.performAction(true, messageId, campaignId, config.getTitle().getText(), targetView != null ? targetView.getContext() : view.getContext(), st, new ActionListener() {
                                    @Override
                                    public void onAction() {
                                        onButtonAction();
                                    }
                                });
                            }
                        }
                    });
                    ((ViewGroup) rootView).addView(btn);
                }
            }
            // Replaces the 8 dp padding set above with 15 raw pixels.
            rootView.setPadding(15, 15, 15, 15);
        }

        // Decodes an entry of the encoded string table.
        private static String resolve(byte b1, int b2, int b3) {
            int size = b3 * 4 + 16;
            byte[] table = encodedBytes;
            int value = b1 * 3 + 99;
            int index = b2 + 4;
            byte[] buf = new byte[size];
            int last = size - 1;
            int i;
            if (table == null) {
                value += -index;
                i = 0;
            } else {
                i = 0;
            }
            while (true) {
                buf[i] = (byte) value;
                if (i == last) {
                    return new String(buf, 0);
                }
                index++;
                byte next = table[index];
                i++;
                value += -next;
            }
        }

        /**
         * Builds the walkthrough carousel: optional icon, message text, divider, previous and next
         * labels, a counter and page dots. LEFT and RIGHT are rejected whenever any button, the
         * counter or the divider is present. has_divider defaults to true, so those sides pass
         * only with it off and no configs. Returns false when there is no onboarding config.
         */
        private boolean buildOnboarding() {
            final JSONObject onboarding = message.getOnboardingConfig();
            if (onboarding == null || onboarding.length() < 1) {
                return false;
            }
            final DisplayConfig prev = message.getPrevButtonConfig();
            final DisplayConfig next = message.getNextButtonConfig();
            final DisplayConfig config = message.getCounterConfig();
            final boolean hasDivider = onboarding.optBoolean("has_divider", true);
            if ((direction == Direction.LEFT || direction == Direction.RIGHT) && (prev != null || next != null || config != null || hasDivider)) {
                fail("aborting onboarding steps , this template will not support with buttons and dots for left or right positions");
                return false;
            }

            rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_carousal_layout, this, false);
            LinearLayout parentLayout = (LinearLayout) rootView.findViewById(R.id.apx_ob_layout);
            ImageView imageView = (ImageView) parentLayout.findViewById(R.id.apx_onboarding_icon);
            LinearLayout textLayout = (LinearLayout) parentLayout.findViewById(R.id.apx_msg_layout);

            String imageType = onboarding.optString("m_temp", "top_i");
            JSONArray margins = onboarding.optJSONArray("i_margins");
            setupOnboardingIcon(parentLayout, imageType, imageView, margins);

            // "fixed_width" makes the carousel fill the parent's width, and "m_pos" aligns the
            // message block center, start or end.
            int width = onboarding.optBoolean("fixed_width", false) ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            String textPosition = onboarding.optString("m_pos", "center");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            switch (textPosition) {
                case "center":
                    textParams.gravity = Gravity.CENTER;
                    break;
                case "left":
                    textParams.gravity = Gravity.START;
                    break;
                case "right":
                    textParams.gravity = Gravity.END;
                    break;
            }
            textLayout.setLayoutParams(textParams);

            // readMargins already returns pixels, so they are applied without conversion.
            JSONArray mar = readMargins();
            try {
                params.setMargins(mar.getInt(0),
                        mar.getInt(1),
                        mar.getInt(2),
                        mar.getInt(3));
            }catch (JSONException ignored){}
            rootView.setLayoutParams(params);
            View divider = rootView.findViewById(R.id.apx_divider);
            if(hasDivider) {
                // Divider height defaults to 3 dp; a width of zero or less makes it wrap content;
                // optional "divider_margins" are in dp.
                int h = onboarding.optInt("divider_height", 3);
                int w = onboarding.optInt("divider_width", 0);
                String divider_color = onboarding.optString("divider_color", "");
                GradientDrawable g = new GradientDrawable();
                try {
                    g.setColor(Color.parseColor(divider_color));
                } catch (IllegalArgumentException ignored) {
                    g.setColor(Color.parseColor(""));
                }
                divider.setBackground(g);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                ll.height = dpToPx(h);
                w = dpToPx(w);
                ll.width = w > 0 ? w : ViewGroup.LayoutParams.WRAP_CONTENT;
                if(onboarding.has("divider_margins")) {

                    mar = onboarding.optJSONArray("divider_margins");
                    if(mar != null) {
                        try {
                            ll.setMargins(dpToPx(mar.getInt(0)),
                                    dpToPx(mar.getInt(1)),
                                    dpToPx(mar.getInt(2)),
                                    dpToPx(mar.getInt(3)));
                        } catch (JSONException ignored) {}
                    }

                }
                divider.setVisibility(VISIBLE);
                divider.setLayoutParams(ll);
            } else
                divider.setVisibility(GONE);

            RelativeLayout dotLayout = (RelativeLayout) rootView.findViewById(R.id.apx_button_dots_layout);
            prevButton = (TextView) dotLayout.findViewById(R.id.apx_prev_button);
            nextButton = (TextView) dotLayout.findViewById(R.id.apx_next_button);
            LinearLayout counterDotLayout = (LinearLayout) dotLayout.findViewById(R.id.apx_numbers_dots_layout);
            counterView = (TextView) counterDotLayout.findViewById(R.id.apx_counter_view);
            prevButton.setVisibility(GONE);
            nextButton.setVisibility(GONE);
            counterView.setVisibility(GONE);
            // The row for buttons and dots is shown when there is a previous or next config, or a
            // counter config with "counter" on; the views inside it are hidden first and enabled
            // one by one below.
            if((onboarding.optBoolean("counter") && config != null)
                    || prev != null || next != null) {
                dotLayout.setVisibility(VISIBLE);
            }
            if(prev != null) {
                prevButton.setVisibility(VISIBLE);
                styleButtonText(prevButton, message.getPrevButtonConfig(), false);
                prevButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPrevious("button_click");
                    }
                });
            }
            if(next != null) {
                nextButton.setVisibility(VISIBLE);
                styleButtonText(nextButton, message.getNextButtonConfig(), true);
                nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onNext("button_click");
                    }
                });
            }

            if(config != null) {
                if (onboarding.optBoolean("dots")) {
                    String iCol = onboarding.optString("d_icolor", "");
                    String aCol = onboarding.optString("d_acolor", "");
                    LinearLayout dotLayoutTemp = (LinearLayout) counterDotLayout.findViewById(R.id.apx_dots_layout);

                    mar = config.getMargins();
                    int i = dpToPx(5f);
                    int i1 = dpToPx(5f);
                    int i2 = dpToPx(5f);
                    int i3 = dpToPx(5f);
                    if(mar != null) {
                        try {
                            i = dpToPx((float)mar.getInt(0));
                            i1 = dpToPx((float)mar.getInt(1));
                            i2 = dpToPx((float)mar.getInt(2));
                            i3 = dpToPx((float)mar.getInt(3));
                        } catch (JSONException ignored){}
                    }
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    l.setMargins(i, i1, i2, i3);
                    dotLayoutTemp.setLayoutParams(l);
                    String subString = config.getText();
                    // The counter text holds the current page in its first character and the total
                    // from index 2 onward: "2/5" gives current 2 and count 5, so the current page
                    // must be a single digit.
                    int count = Integer.parseInt(subString.substring(2));
                    int current = Integer.parseInt(subString.substring(0, 1));
                    int aCol1,iCol1;
                    try {
                        aCol1 = Color.parseColor(aCol);
                        iCol1 = Color.parseColor(iCol);
                    } catch (IllegalArgumentException ignored) {
                        aCol1 = Color.parseColor("");
                        iCol1 = Color.parseColor("");
                    }
                    // One oval per page, radius * 2 dp wide (8 dp by default) and dots_dist dp
                    // apart (3 dp by default); dot current - 1 gets the active color.
                    for(int cnt =0;cnt<count;cnt++){
                        LinearLayout dot = new LinearLayout(appContext);
                        float temp = onboarding.optInt("radius", 4) * 2;
                        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(this.dpToPx(temp), this.dpToPx(temp));
                        dotLp.setMargins(0, 0, this.dpToPx((float) onboarding.optInt("dots_dist", 3)),0);
                        dot.setLayoutParams(dotLp);
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.OVAL);
                        shape.setColor(cnt == (current - 1) ? aCol1 : iCol1);
                        dot.setBackground(shape);
                        dotLayoutTemp.addView(dot);
                    }
                }
                if(onboarding.optBoolean("counter", false)) {
                    counterView.setVisibility(VISIBLE);
                    styleButtonText(counterView, config, false);
                }
            }
            // true gives the carousel 15 px padding and button handling.
            finishLayout(true);
            return true;
        }

        /**
         * Builds the "default" layout: with an onboarding config, the icon-and-text template
         * aligned by "m_pos"; without one, the plain helper layout. Both then go through
         * finishLayout with button padding.
         */
        private void buildOnboardingSimple() {
            JSONObject onboarding = message.getOnboardingConfig();
            ViewGroup.LayoutParams l;
            LinearLayout textLayout;
            if (onboarding != null && onboarding.length() > 0) {
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_onboarding_layout, this, false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                String template = onboarding.optString("m_temp", "top_i");
                ImageView imageView = (ImageView) rootView.findViewById(R.id.apx_onboarding_icon);
                textLayout = (LinearLayout) rootView.findViewById(R.id.apx_msg_layout);
                JSONArray m = onboarding.optJSONArray("i_margins");
                setupOnboardingIcon((LinearLayout) rootView, template, imageView, m);
                String textPosition = onboarding.optString("m_pos", "center");
                switch (textPosition) {
                    case "left":
                        params.gravity = Gravity.START;
                        break;
                    case "right":
                        params.gravity = Gravity.END;
                        break;
                    case "center":
                        params.gravity = Gravity.CENTER;
                        break;
                }
                textLayout.setLayoutParams(params);
            } else {
                l = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_helper_layout, this, false);
                rootView.setLayoutParams(l);
            }
            finishLayout(true);
        }

        /**
         * Builds the full-screen "overlay" layout around a WebView. A "url" is loaded remotely;
         * otherwise the inline "data" is required and a missing value fails with "Unknown error".
         * rootView stays invisible and undrawn until a page finishes with no error reported.
         * rootView is added to parentView directly, spanning the display height.
         */
        private boolean buildWebView() {
            JSONObject config = message.getWebConfig();
            String content;
            if (config != null) {
                try {
                    boolean isOnline = true;
                    content = config.optString("url");
                    hasSkipOrNext = false;
                    if (TextUtils.isEmpty(content)) {
                        isOnline = false;
                        content = config.getString("data");
                        hasSkipOrNext = content.contains("ixtelin://skip") || content.contains("ixtelin://next");
                    }
                    rootView = new LinearLayout(getContext());
                    rootView.setVisibility(INVISIBLE);
                    rootView.setWillNotDraw(true);
                    WebView w = new WebView(getContext());
                    w.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Remote WebView debugging is enabled only for debuggable app builds.
                    if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        WebView.setWebContentsDebuggingEnabled(true);
                    }

                    w.setHorizontalScrollBarEnabled(false);
                    w.setFitsSystemWindows(true);
                    w.setBackgroundColor(Color.TRANSPARENT);
                    w.setVerticalScrollBarEnabled(false);
                    w.getSettings().setJavaScriptEnabled(true);
                    // Initial scale is a percentage, so density 2.0 gives 200 and one CSS pixel
                    // maps to one density-independent pixel.
                    w.setInitialScale((int) (100 * getResources().getDisplayMetrics().density));
                    ((LinearLayout) rootView).addView(w);
                    final boolean hasNavigation = hasSkipOrNext;
                    w.setWebViewClient(new WebViewClient() {

                        private boolean errorReceived;

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            if (!errorReceived) {
                                rootView.setVisibility(VISIBLE);
                                rootView.setWillNotDraw(false);
                                rootView.invalidate();
                                // Without its own next or skip links, and unless this is a
                                // walkthrough with a navigation mode, the page gets a body click
                                // handler that opens the custom next link, which
                                // shouldOverrideUrlLoading turns into onNext.
                                if (!hasNavigation && (navigationMode.equals("") || !walkthrough)) {
                                    view.evaluateJavascript("(function(){" +
                                            "document.body.onclick=function(){" +
                                            "window.open('ixtelin://next')}})();", null);
                                }
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            // This callback also fires for failed subresources, so any such
                            // failure keeps the page hidden.
                            errorReceived = true;
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (view == null || url == null)
                                return true;
                            Uri uri = Uri.parse(url);
                            if (uri != null && uri.getScheme() != null && uri.getHost() != null) {
                                if (uri.getScheme().equals("ixtelin")) {
                                    switch (uri.getHost()) {
                                        case "next":
                                            if (navigationMode.equals("") || !walkthrough) {
                                                onNext("button_click");
                                            }
                                            break;
                                        case "prev":
                                            onPrevious("button_click");
                                            break;
                                        case "skip":
                                            onSkip("button_click");
                                            break;
                                    }
                                    return true;
                                }
                            }
                            return true;
                        }
                    });
                    if (!walkthrough) {
                        w.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                dismiss(false, "dismiss_outside_touch");
                                return true;
                            }
                        });
                    }

                    if (isOnline) {
                        w.loadUrl(content);
                    } else {
                        w.loadData(content, "text/html", "utf-8");
                    }

                    overlayPaint = createPaint();

                    int statusBarHeight = 0;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    // The status bar height is used only in walkthroughs, and only when parentView
                    // starts at the very top of the screen; rootView is then moved down by that
                    // height.
                    if (resourceId > 0 && walkthrough) {
                        statusBarHeight = getResources().getDimensionPixelOffset(resourceId);
                    }
                    if (statusBarHeight > 0) {
                        parentView.getHitRect(visibleFrame);
                        parentView.getLocationOnScreen(targetLocation);
                        visibleFrame.offsetTo(targetLocation[0], targetLocation[1]);
                        statusBarHeight = visibleFrame.top == 0 ? statusBarHeight : 0;
                    }

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.height = getResources().getDisplayMetrics().heightPixels;
                    rootView.setLayoutParams(lp);
                    rootView.setY(statusBarHeight);

                    overlayPaint = createPaint();
                    parentView.addView(rootView);
                    return true;
                } catch (JSONException e) {
                    SDKController.getInstance().logException("", e);
                    content = "Unknown error";
                }
            } else {
                content = "Invalid or null web config";
            }
            fail(content);
            return false;
        }

        /**
         * Builds the image_text_buttons layout: title, body, a Base64 icon that is hidden when no
         * data is given, and buttons in "right" mode, with 15 px padding.
         */
        private void buildImageTooltip() {
            int densityDpi = getResources().getDisplayMetrics().densityDpi;
            ViewGroup.LayoutParams params;
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.apx_image_tooltip_helper_layout, this, false);
            rootView.setLayoutParams(params);
            titleView = (TextView) rootView.findViewById(R.id.apx_title_text);
            bodyView = (TextView) rootView.findViewById(R.id.apx_helper_text);
            styleTextViews(titleView, bodyView);
            setTextMargins(titleView, bodyView);

            setBottomMarginIfButtons(bodyView, buttonItems);

            ImageView imageView = (ImageView) rootView.findViewById(R.id.apx_icon);
            if (!TextUtils.isEmpty(iconData))
                loadBase64Image(imageView, iconData);
            else
                imageView.setVisibility(GONE);

            ButtonsLayout b = (ButtonsLayout) rootView.findViewById(R.id.apx_custom_buttons_layout);
            ButtonStyler.addButtons(buttonItems, b, this, screenWidth, fixedWidth, "right", direction, titleView, bodyView);

            rootView.setPadding(15, 15, 15, 15);
        }

        /**
         * Runs once when the view is first attached and returns false on any failure. It needs the
         * target on screen, registers the pre-draw tracker for plain targets only, and lets the
         * message type pick the builder. It then decorates rootView with close icon, alpha,
         * background and animation, and sets initialized.
         */
        protected boolean attachLayout() {
            customTarget = message.isCustomTarget();
            overlayColor = message.getOverlayColor();
            overlayAlpha = message.getOverlayOpacity();

            getLatestPositionOfTargetView();
            // All-zero bounds mean the target has not been laid out or could not be found.
            if (targetRect.top == 0 && targetRect.left == 0 && targetRect.right == 0 && targetRect.bottom == 0) {
                fail("View bounds are zero. Can't proceed further");
                return false;
            }

            edgeInset = (int) getResources().getDisplayMetrics().density * 10;
            // intersect clips targetRect to the window in place, so later placement uses only the
            // visible part of the target.
            if (!targetRect.intersect(windowRect)) {
                fail("View is not in viewport");
                return false;
            }
            positionReady = true;
            // Only plain targets are tracked per frame; absolute, walkthrough and custom-target
            // helpers stay where they were first placed.
            if (targetView.getViewTreeObserver().isAlive()
                    && !absolutePosition && !walkthrough && !customTarget)
                targetView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

            switch (this.type) {
                case "sticky_swipe":
                    if (!buildSideText())
                        return false;
                    break;
                case "action_buttons":
                    buildButtons();
                    break;
                case "swipe_gesture":
                    if (!buildSwipeGesture())
                        return false;
                    animated = false;
                    break;
                case "image_text_buttons":
                    buildImageTooltip();
                    break;
                case "overlay":
                    if (!walkthrough) {
                        fail("Layout not support for a walkthrough");
                        return false;
                    }
                    if (!buildWebView())
                        return false;
                    break;
                case "text_with_fixed_buttons":
                    buildFixedButtons();
                    break;
                case "inline_dot":
                    buildLineHelper();
                    break;
                case "default":
                    buildOnboardingSimple();
                    break;
                default: {
                    // Types not listed above are compared with a name produced by resolve; a match
                    // builds the carousel, which only walkthroughs allow. Otherwise a non-empty
                    // layout key falls back to the simple onboarding layout, and anything else
                    // fails without a log entry.
                    if (this.type.equals(resolve((byte) encodedBytes[15], (byte) -encodedBytes[14], (byte) encodedBytes[15]))) {
                        if (walkthrough) {
                            if (!buildOnboarding())
                                return false;
                            break;
                        }
                        fail("Layout not support for a walkthrough");
                        return false;
                    }
                    if (!layoutKey.equals("")) {
                        buildOnboardingSimple();
                        break;
                    }
                    UIManager.getInstance().setFlag("IN_LINE", false);
                    active = false;
                    failed = true;
                    return false;
                }
            }

            CloseIcon icon = message.getCloseIcon();
            // The layout built above must contain the close icon view. "custom" loads an image
            // from app assets, "normal" only tints, and "filled" tints and adds an oval or
            // rectangle background in bgColor; any other shape ends with a plain rectangular
            // GradientDrawable in bgColor.
            if (icon.isEnabled() && icon.isVisible()) {
                closeIcon = (ImageView) rootView.findViewById(R.id.apx_close_icon);
                closeIcon.setVisibility(VISIBLE);
                final String action = icon.getAction();
                int iconColor = icon.getIconColor();
                int bgColor = icon.getBackgroundColor();
                switch (icon.getType()) {
                    case "custom":
                        String data = icon.getImagePath();
                        try {
                            if(!Objects.equals(data, ""))
                                closeIcon.setImageBitmap(BitmapFactory.decodeStream(SDKController.getInstance().getContext().getAssets().open(data)));
                        } catch (Exception e) {
                            Logger.e("layout", e.getMessage(), null);
                        }
                        break;
                    case "normal":
                        closeIcon.setColorFilter(iconColor);
                        break;
                    case "filled":
                        String shape = icon.getShape();
                        closeIcon.setColorFilter(iconColor);
                        GradientDrawable d = new GradientDrawable();
                        switch (shape) {
                            case "circle":
                                d.setShape(GradientDrawable.OVAL); break;
                            case "rectangle":
                                d.setShape(GradientDrawable.RECTANGLE); break;
                            default: closeIcon.setBackgroundColor(bgColor);
                        }
                        d.setColor(bgColor);
                        closeIcon.setBackground(d);
                        break;
                }
                LinearLayout.LayoutParams iconParams = ((LinearLayout.LayoutParams) closeIcon.getLayoutParams());
                iconParams.topMargin = ButtonStyler.toPixels(icon.getTopMargin());
                iconParams.rightMargin = ButtonStyler.toPixels(icon.getRightMargin());
                iconParams.height = ButtonStyler.toPixels(icon.getHeight());
                iconParams.width = ButtonStyler.toPixels(icon.getWidth());
                closeIcon.setLayoutParams(iconParams);
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // "dismiss" and "cancel" close with different first flags; any other
                        // action makes the icon do nothing.
                        if (action.equals("dismiss"))
                            dismiss(false, "close_icon_clicked");
                        else if (action.equals("cancel"))
                            dismiss(true, "close_icon_clicked");
                    }
                });
            }

            // Opacity is applied only within (0, 1]; 0 or out-of-range values leave it fully
            // opaque.
            if (alphaValue > 0 && alphaValue <= 1d)
                rootView.setAlpha((float) alphaValue);

            // The arrow bubble background goes on every layout except the inline, gesture, overlay
            // and sticky ones. It also requires a carousel type, a missing onboarding config, or
            // an anchor selector that is non-empty and differs from the template selector.
            if (!type.equals("inline_dot") && !type.equals("inline_without_dot")
                    && !type.equals("swipe_gesture") && !type.equals("overlay")
                    && !type.equals("sticky_swipe")
                    && (type.equals(resolve((byte) encodedBytes[15], (byte) -encodedBytes[14], (byte) encodedBytes[15]))
                    || this.message.getOnboardingConfig() == null
                    || (!this.message.getAnchorSelector().equals(this.templateSelector) && !this.message.getAnchorSelector().isEmpty()))) {
                int finalScreenSide = screenSide;
                int offset = cornerOffset;
                float widthFactor = fixedWidth ? 2f : 2.5f;
                String bgColor = backgroundColor;
                Direction direction = this.direction;
                Rect rect = windowRect;
                decorator = new TooltipBackgroundDrawable(finalScreenSide,
                        offset, widthFactor, bgColor, direction, message, rect);
                rootView.setBackground((TooltipBackgroundDrawable) decorator);
            }

            if (type.equals("sticky_swipe")) {
                decorator = new StickySwipeDrawable(backgroundColor, alphaValue, message.getGestureDirection().equals("left"));
                rootView.setBackground((StickySwipeDrawable) decorator);
            }

            // Walkthrough helpers and the centred gesture built without a template already live in
            // parentView, so only the others become children of this view.
            if (!walkthrough && !(type.equals("swipe_gesture") && (templateSelector.equals("") && message.getGestureDirection().equals("center")))) {
                addView(rootView);
            }
            // Plain targets fade in over 500 ms; custom targets set up the highlight instead, and
            // prepareHighlight also clears animated, so the slide below never runs for them.
            if (!customTarget) {
                Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.apx_fade_in);
                a.setDuration(500);
                setAnimation(a);
                a.start();
            } else {
                prepareHighlight();
            }

            // Only sticky_swipe slides, 20 px toward the left gesture or toward the right
            // otherwise.
            if (animated) {
                if (type.equals("sticky_swipe"))
                    ButtonStyler.createSlideAnimator(this, slideDuration, message.getGestureDirection().equals("left") ? -20 : 20, animDuration).start();
            }
            initialized = true;
            // A swipe gesture is not tracked after placement and counts as shown immediately.
            if (type.equals("swipe_gesture")) {
                removePreDrawListener();
                UIManager.getInstance().markShown(this.messageId);
            }

            return true;
        }

        /**
         * The result is truncated: 14 dp at density 2.75 is 38.5 px, giving 38.
         */
        protected int dpToPx(float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }

        /**
         * Empty hook that dispatchDraw calls instead of drawHighlight in walkthroughs; subclasses
         * can draw their own highlight there.
         */
        protected void drawCustom(Canvas canvas) {}

        /**
         * Builds highlightRect from targetRect. Enabled insets in dp push left, right and bottom
         * outward, while top is added, so a positive top inset moves the top edge down. Disabled
         * insets leave the rect equal to the target.
         */
        protected void applyHighlightInsets(HighlightInsets insets) {
            int left, right, top, bottom;
            left = right = top = bottom = 0;

            if (insets.isEnabled()) {
                left = dpToPx((float) insets.getLeft());
                right = dpToPx((float) insets.getRight());
                top = dpToPx((float) insets.getTop());
                bottom = dpToPx((float) insets.getBottom());
            }
            highlightRect = new RectF(targetRect.left - left, targetRect.top + top, targetRect.right + right, targetRect.bottom + bottom);
        }

        /**
         * Puts the arrow tip on the target edge facing the helper, then converts it to
         * rootView-local coordinates by subtracting arrowRect's origin. For BOTTOM with centerX
         * 540, bottom 500 and arrowRect origin (340, 520), the tip is (200, 0), and after the 15
         * px shift (185, 0). Carousel types also subtract the message's left margin.
         */
        void computeArrowPoint(Direction direction, Point arrow, int height) {
            if (direction == Direction.BOTTOM) {
                arrow.x = targetRect.centerX();
                arrow.y = targetRect.bottom + 20;
            } else if (direction == Direction.TOP) {
                arrow.x = targetRect.centerX();
                arrow.y = targetRect.top;
            } else if (direction == Direction.RIGHT) {
                arrow.x = targetRect.right;
                arrow.y = targetRect.centerY();
            } else if (direction == Direction.LEFT) {
                arrow.x = targetRect.left;
                arrow.y = targetRect.centerY();
            }
            //map to view coordinates
            arrow.x -= arrowRect.left;
            arrow.y -= arrowRect.top;

            if(type.equals(resolve((byte) encodedBytes[15], (byte) -encodedBytes[14], (byte) encodedBytes[15]))) {
                JSONArray mar = readMargins();
                try {
                    arrow.x -= mar.getInt(0);
                } catch (JSONException ignored) {}
            }

            if (direction == Direction.LEFT || direction == Direction.RIGHT)
                arrow.y -= 15;
            else if (direction == Direction.TOP || direction == Direction.BOTTOM)
                arrow.x -= 15;
        }

        /**
         * Outside walkthroughs going back simply dismisses with the given action; walkthrough
         * navigation is handled elsewhere.
         */
        public void onPrevious(String action) {
            if (!walkthrough) dismiss(false, action);
        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (failed)
                return;

            if (message.getHelperOffset().isEnabled() && !pendingShow) {
                if(shiftHelper(message.getHelperOffset().getX(), message.getHelperOffset().getY())) pendingShow = true;
            }
            if (overlayPaint == null) return;
            if (customTarget && !type.equals("overlay") && (clearPaint == null || highlightRect == null)) return;
            if (targetView != null && rootView != null) {
                if (customTarget) {
                    // Top edge used for clipping and drawing the overlay
                    int clipTop = 2;
                    try {
                        // A hardware layer gives the CLEAR paint in drawHighlight its own layer to
                        // erase, so the cutout shows the content beneath.
                        setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        canvas.translate(0, 0);
                        if(type.equals("overlay")) {
                            targetView.getRootView().findViewById(android.R.id.content).getWindowVisibleDisplayFrame(visibleFrame);
                            visibleFrame.left = 0;
                            visibleFrame.top = 0;
                        } else {
                            targetView.getRootView().getWindowVisibleDisplayFrame(visibleFrame);
                        }
                        // When insets were adjusted and there is no bottom inset, the frame moves
                        // down by the status bar offset.
                        if(insetsAdjusted && bottomInset == 0 && statusBarOffset != 0) {
                            visibleFrame.top += statusBarOffset;
                            visibleFrame.bottom += statusBarOffset;
                        }
                        if(screenSide == 1 && visibleFrame.left > 0) {
                            visibleFrame.right -= visibleFrame.left;
                            visibleFrame.left = 0;
                        }
                        // With a bottom inset the frame's bottom is trimmed and clipTop ends at 2
                        // - 2 = 0; with none, clipTop becomes 0 and then -2. Either way the
                        // dimming starts at the canvas top, not at visibleFrame.top.
                        int top = visibleFrame.top;
                        int adjustedTop = bottomInset != 0 ? top - bottomInset : bottomInset;
                        if(bottomInset != 0)
                            visibleFrame.bottom -= bottomInset;
                        else
                            clipTop = adjustedTop;
                        clipTop -= 2;
                        canvas.clipRect(visibleFrame.left, clipTop, visibleFrame.right, visibleFrame.bottom);
                        canvas.drawRect(visibleFrame.left, clipTop, visibleFrame.right, visibleFrame.bottom, overlayPaint);
                        if (!type.equals("overlay")) {
                            if (!walkthrough)
                                drawHighlight(canvas);
                            else
                                drawCustom(canvas);
                        }
                    } catch (Exception ignored) {
                        // Any drawing error dismisses the helper instead of leaving a half-drawn
                        // overlay.
                        dismiss(true);
                    }
                }
                return;
            }
            // Reached only when an overlay paint exists but the target or rootView is gone;
            // failing stops all further drawing.
            fail("Unknown state");
        }

        /**
         * Outside walkthroughs skipping simply dismisses with the given action.
         */
        public void onSkip(String action) {
            if (!walkthrough) dismiss(false, action);
        }

        /**
         * A refresh rebuilds through the superclass's reload.
         */
        @Override
        protected void refresh() {
            reload();
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (!attached) {
                if (!attachLayout()) return;
                if (!walkthrough)  UIManager.getInstance().logEvent("inline_shown", messageId, campaignId);
                ContextEvaluator.getInstance().updateShowCount(messageId);
                UIManager.getInstance().setFlag("IN_LINE", true);
            }
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (failed)
                return;
            if (type.equals("overlay")) {
                if(rootView != null && parentView != null) {
                    parentView.getRootView().getWindowVisibleDisplayFrame(visibleFrame);
                    rootView.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleFrame.bottom);
                }
            } else {
                if (rootView != null) {
                    rootView.layout(rootView.getLeft(), rootView.getTop(), rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
                }
                if (changed || walkthrough) {
                    getLatestPositionOfTargetView();
                    if (rootView != null) {
                        // placed is cleared and the shared order rebuilt so placeInDirections runs
                        // again, preferring the current side.
                        placed = false;

                        //place in first valid direction
                        directionOrder.clear();
                        directionOrder.addAll(DEFAULT_ORDER);
                        directionOrder.remove(direction);
                        directionOrder.add(0, direction);

                        switch (type) {
                            case "sticky_swipe": alignSide(); break;
                            case "swipe_gesture": placeGesture(); break;
                            default:
                                placeInDirections(directionOrder);
                        }
                    }
                }
                // bringChildToFront ignores views that are not children of parentView, so rootView
                // is raised only when it was added to parentView directly.
                if (!embedded) {
                    parentView.bringChildToFront(this);
                    parentView.bringChildToFront(rootView);
                }
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (failed)
                return;
            if (embedded) {
                return;
            }
            int wSize = MeasureSpec.getMode(widthMeasureSpec);
            int hSize = MeasureSpec.getMode(heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (wSize == MeasureSpec.UNSPECIFIED)
                width = 0;
            if (hSize == MeasureSpec.UNSPECIFIED)
                height = 0;

            if (rootView != null) {
                if (rootView.getVisibility() == View.GONE) {
                    width = 0;
                    height = 0;
                } else {
                    String direction = message.getGestureDirection();
                    int wMS, hMS;
                    // Gesture views are measured square-ish against their own size: an empty or
                    // "down" direction gets exactly twice the measured height as width, and "left"
                    // or "right" exactly twice the measured width as height. Any other direction
                    // passes spec 0, which is UNSPECIFIED with size 0.
                    if (type.equals("swipe_gesture")) {
                        if (direction.equals("") || direction.equals("down")) {
                            setMinimumWidth(rootView.getMeasuredHeight() * 2);
                            wMS = MeasureSpec.makeMeasureSpec(rootView.getMeasuredHeight() * 2, MeasureSpec.EXACTLY);
                            hMS = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
                        } else if (direction.equals("left") || direction.equals("right")) {
                            setMinimumHeight(rootView.getMeasuredWidth() * 2);
                            hMS = MeasureSpec.makeMeasureSpec(rootView.getMeasuredWidth() * 2, MeasureSpec.EXACTLY);
                            wMS = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                        } else {
                            wMS = hMS = 0;
                        }
                    } else {
                        wMS = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                        hMS = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
                    }
                    // A width percentage overrides the width spec: 80 percent of a 1080 px screen
                    // gives exactly 864 px.
                    if(message.getWidthPercent() > 0) {
                        wMS = MeasureSpec.makeMeasureSpec((int)(screenWidth * (message.getWidthPercent()/100f)), MeasureSpec.EXACTLY);
                    }
                    rootView.measure(wMS, hMS);
                }
            }

            setMeasuredDimension(width, height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            if (failed) return false;

            int touchX = (int) event.getX();
            int touchY = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downEvent = MotionEvent.obtain(event);
            }

            if (type.equals("swipe_gesture")) {
                dismiss(false, "swipe");
                return false;

            }
            if (displayType.equals("inline") && rootView != null) {
                rootView.getHitRect(visibleFrame);
                // A custom-target bubble is hit-tested at its translation, one pixel up to match
                // where drawHighlight redraws it.
                if(customTarget) {
                    targetLocation[0] = (int) rootView.getTranslationX();
                    targetLocation[1] = ((int) rootView.getTranslationY()) - 1;
                } else
                    rootView.getLocationOnScreen(targetLocation);
                visibleFrame.offsetTo(targetLocation[0], targetLocation[1]);
                visibleFrame.top -= bottomInset;
                visibleFrame.bottom -= bottomInset;
                if (!touchPassThrough && visibleFrame.contains(touchX, touchY)) {
                    return true;
                }
            }

            if (targetView != null) {
                getLatestPositionOfTargetView();
                // For screenSide 1 with a corner offset and a shifted window, the target's hit
                // area moves left by cornerOffset.
                if(screenSide == 1 && cornerOffset > 0 && windowRect.left > 0) {
                    targetLocation[0] -= cornerOffset;
                    targetRect.offsetTo(targetLocation[0], targetLocation[1]);
                }
                boolean contains = customTarget ? highlightRect.contains(touchX, touchY) : targetRect.contains(touchX, touchY);
                if (!touchPassThrough && !contains) {
                    return customTarget;
                }
                // The saved down event goes first, so the target sees a complete gesture even when
                // this view received the down.
                if(contains) {
                    if(downEvent != null) {
                        targetView.dispatchTouchEvent(downEvent);
                    }
                    targetView.dispatchTouchEvent(event);
                }
            }
            return handleTouch(event, highlightRect, customTarget);
        }
    }
}
