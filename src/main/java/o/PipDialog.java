/*
 * Shows a layout tree as a small, draggable floating window over an activity and switches it
 * between that floating size and a full-screen view with a short animated resize. The constructor
 * takes the corner radius and offsets out of the ViewConfig, builds the content and overlay
 * buttons inside a FrameLayout, and places the window at its floating position through
 * applyExpandedLayout. Touches on the window's decor view go to onTouch, which feeds a
 * GestureDetector and drags the window while `expanded` is false; taps and flings call
 * animateTransition. That method animates the window's size and position and flips `expanded` at
 * once. When the animation ends it applies the full-screen layout (applyCollapsedLayout) if
 * `expanded` is now true, or the floating one if it is false, then refreshes the views. Slide taps
 * and back presses are reported through the FlowEvents.ActionListener with the config's actionId.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import internal.DialogCancelListener;
import internal.ViewConfig;
import so.plotline.insights.FlowViews.VideoTileView;

/**
 * Implements OnTouchListener so the same instance handles the raw touches that onCreate registers
 * on its decor view.
 */
public class PipDialog extends Dialog implements View.OnTouchListener {
    public int screenHeight;
    public int screenWidth;
    public FlowEvents.ActionListener callback;
    public GestureDetector gestureDetector;
    public GradientDrawable background;
    public FrameLayout container;
    public ImageView closeButton;

    public ImageView toggleButton;
    /**
     * Raw screen coordinates of the previous touch event; each ACTION_MOVE moves the window by the
     * difference and then replaces them.
     */
    public int lastX, lastY;
    public View content;
    public FloaterSettings floaterConfig;
    /**
     * Pixel values converted in the constructor from floaterConfig's dp settings and passed to the
     * button helpers in both layouts.
     */
    public int iconX;
    public int iconY;
    public int iconSize;
    /**
     * Pixel offsets taken from the layout's margin array in top, right, bottom, left order;
     * applyExpandedLayout uses them to place the floating window.
     */
    public int topOffset;
    public int rightOffset;
    public int bottomOffset;
    public int leftOffset;

    public int cornerRadius;
    public ViewConfig pipData;
    /**
     * False when the root's first child has an onAction with both an action and an effect; the
     * toggle and next buttons are then not added, and a tap sends that action instead of resizing.
     */
    public boolean showButtons;
    public Action action;
    public ImageView nextButton;

    public VideoTileView videoTile;

    /**
     * Floating window width and height in pixels; they stay 300 unless applyFloaterSize finds a
     * VIDEO node with non-zero source dimensions.
     */
    public float initialXLeft = 300.0f;
    public float initialHeight = 300.0f;
    /**
     * Set by applyFloaterSize to half the gap between the screen height and the scaled video
     * width; it is added to iconSize where the next button is built and where the close button is
     * placed in full screen.
     */
    public int videoOffset;

    /**
     * True while the window fills the screen; animateTransition flips it when an animation starts,
     * not when it ends.
     */
    public Boolean expanded = false;
    /**
     * Scale of the touched view: 1.05 while a finger is down on the floating window, and 1 after
     * release.
     */
    public float scale = 1.0f;



    public PipDialog(Activity context, FlowEvents.ActionListener callback, ViewConfig pipData) {
        super(context, R.style.plotline_pip_transparent);
        floaterConfig = new FloaterSettings();
        videoOffset = 0;
        showButtons = true;
        action = null;




        // FLAG_NOT_FOCUSABLE leaves key focus with the activity underneath; onCreate adds
        // FLAG_NOT_TOUCH_MODAL so touches outside the window also reach it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.callback = callback;
        this.pipData = pipData;

        screenHeight = DimensionUtils.getScreenHeightPx();
        screenWidth = DimensionUtils.getScreenWidthPx();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the root's first child is checked, and that child's onAction must be non-null
        // because its fields are read directly.
        if (pipData.layout.layouts.size() > 0) {
            action = pipData.layout.layouts.get(0).onAction;
            if (!action.action.isEmpty() && !action.effect.isEmpty()) {
                showButtons = false;
            }
        }
        // The corner radius and the four offsets are moved onto the dialog window, and their
        // values on the node are cleared. This keeps the content view from applying them a second
        // time inside the window. It also changes the shared ViewConfig.
        cornerRadius = (int) pipData.layout.styles.borderRadius;
        pipData.layout.styles.borderRadius = 0;
        topOffset = (int) DimensionUtils.dpToPx(pipData.layout.margin[0]);
        rightOffset = (int) DimensionUtils.dpToPx(pipData.layout.margin[1]);
        bottomOffset = (int) DimensionUtils.dpToPx(pipData.layout.margin[2]);
        leftOffset = (int) DimensionUtils.dpToPx(pipData.layout.margin[3]);
        pipData.layout.margin[0] = 0;
        pipData.layout.margin[1] = 0;
        pipData.layout.margin[2] = 0;
        pipData.layout.margin[3] = 0;

        setOnCancelListener(new DialogCancelListener(callback, pipData));
        // Must run before the icon values are read below, because it may replace floaterConfig
        // with a VIDEO node's settings and sets the floating size used by setLayout.
        applyFloaterSize(pipData.layout);
        container = new FrameLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        container.setLayoutParams(params);
        getWindow().setLayout((int) initialXLeft, (int) initialHeight);

        this.background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);

        iconX = (int) DimensionUtils.dpToPx(floaterConfig.iconX);
        iconY = (int) DimensionUtils.dpToPx(floaterConfig.iconY);
        iconSize = (int) DimensionUtils.dpToPx(floaterConfig.iconSize);

        // Every later use of the three buttons is null-checked.
        toggleButton = DimensionUtils.createImageView(context, floaterConfig.toggleIconUrl, iconX, Gravity.TOP | Gravity.RIGHT, iconSize, iconSize, 0, 0);
        nextButton = DimensionUtils.createImageView(context, floaterConfig.nextIconUrl, iconY, Gravity.TOP | Gravity.RIGHT, iconSize + videoOffset, iconSize, 0, 0);
        closeButton = DimensionUtils.createImageView(context, floaterConfig.closeIconUrl, iconX, Gravity.TOP | Gravity.LEFT, iconSize, 0, 0, iconSize);

        this.content = internal.ViewFactory.createView(context, pipData, callback);
        // videoTile may be null; onKeyDown and both layout methods test it before use.
        videoTile = internal.ViewFactory.findVideoTile(content);

        // With no content, the dialog is returned with no content view and no gesture detector.
        // onTouch then skips gesture detection.
        if (content == null) return;
        container.addView(content);

        // Toggle and next are added only when showButtons is true, while close is added in either
        // case.
        if (toggleButton != null && showButtons) {
            container.addView(toggleButton);
            toggleButton.setOnClickListener(new ToggleClickListener(this));
        }

        if (nextButton != null && showButtons) {
            container.addView(nextButton);
            nextButton.setOnClickListener(new NextClickListener(this));
        }

        if (closeButton != null) {
            container.addView(closeButton);
            closeButton.setOnClickListener(new CloseClickListener(callback, pipData));
        }


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            getWindow().setElevation(10);
        }


        setContentView(container);
        // Sizes the window to the floating size, positions it from alignX/alignY and shows the
        // floating-mode buttons.
        applyExpandedLayout();
//setting up animation
        if (pipData.layout.alignX.equals("START")) {
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_left_to_right;
        } else {
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_right_to_left;
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            // A fling on the full-screen window starts the shrink back; while floating, a fling
            // does nothing beyond the default.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (expanded) animateTransition();
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!expanded && areButtonsShown(PipDialog.this)) {
                    animateTransition();
                } else {
                    if (!expanded && getCurrentSlide(PipDialog.this) != null) {
                        Action currentAction = getCurrentSlide(PipDialog.this);
                        callback.onAction(pipData.actionId, currentAction.action, currentAction.effect, currentAction.target, currentAction.platform, true, false);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Static forwarders to instance state and methods; the gesture and animator listeners in this
     * class reach the dialog through several of them.
     */
    public static boolean areButtonsShown(PipDialog pipDialog) {
        return pipDialog.showButtons;
    }

    public static Boolean isExpanded(PipDialog pipDialog) {
        return pipDialog.expanded;
    }

    public static void animateTransition(PipDialog pipDialog) {
        pipDialog.animateTransition();
    }

    public static Action getCurrentSlide(PipDialog pipDialog) {
        return pipDialog.action;
    }

    @Override
    public void onBackPressed() {
        // After the default handling, the listener is told of the back press with null action
        // fields and the flags false, true.
        super.onBackPressed();
        if (callback != null) {
            callback.onAction(pipData.actionId, null, null, null, null, false, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches in the window reach onTouch through the decor view.
        getWindow().getDecorView().setOnTouchListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up is mapped to a click on the video tile's play button; the key still goes on to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (videoTile != null && videoTile.playButton != null)
                videoTile.playButton.callOnClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The gesture detector sees each event before the switch below, so a tap or fling can
        // start animateTransition before the same event is handled here.
        if (gestureDetector != null) gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressing the floating window enlarges the view slightly as feedback, and
                // ACTION_UP restores it.
                if (!expanded) {
                    scale = 1.05f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();

                    // While floating, a press resets the window to the floating size; while full
                    // screen the stored position is zeroed, and ACTION_MOVE is ignored in that
                    // state anyway.
                    if (!expanded) {
                        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                        layoutParams.width = (int) initialXLeft;
                        layoutParams.height = (int) initialHeight;
                        getWindow().setAttributes(layoutParams);
                    } else {
                        lastX = 0;
                        lastY = 0;
                    }
                break;
            case MotionEvent.ACTION_UP:
                if (!expanded) {
                    scale = 1f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (expanded) break;
                // The window moves by the delta since the previous event. Example: a previous raw
                // point of (500, 800) and a current one of (520, 790) give x = 20 and y = -10, so
                // the window shifts right by 20 px and up by 10 px.
                int y = (int) event.getRawY() - lastY;
                int x = (int) event.getRawX() - lastX;


                if (Math.abs(x) > 0 || Math.abs(y) > 0) {
                    android.view.WindowManager.LayoutParams newlayoutParams = getWindow().getAttributes();
                    newlayoutParams.x += x;
                    newlayoutParams.y += y;
                    getWindow().setAttributes(newlayoutParams);
                }
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            default:
                break;
        }
        // Returning true claims the gesture, so the decor view keeps receiving its move and up
        // events after the down.
        return true;
    }

    public static void notifyBackPressed(FlowEvents.ActionListener callback, ViewConfig pipData) {
        // Sends the same report as onBackPressed for callers that hold only the listener and
        // config; a null listener is skipped.
        if (callback != null) {
            callback.onAction(pipData.actionId, null, null, null, null, false, true);
        }
    }

    private void toggle() {
        animateTransition();
    }

    public void setWindowX(int x) {
        // With NO_GRAVITY, x and y shift the window from its centred position, so 0 centres it.
        android.view.WindowManager.LayoutParams newlayoutParams = getWindow().getAttributes();
        newlayoutParams.x = x;
        getWindow().setAttributes(newlayoutParams);
    }

    public void setWindowY(int y) {
        android.view.WindowManager.LayoutParams newlayoutParams = getWindow().getAttributes();
        newlayoutParams.y = y;
        getWindow().setAttributes(newlayoutParams);
    }

    private void startAnimation() {
        animateTransition();
    }

    // Sizes the floating window from the first video node's aspect ratio
    public final void applyFloaterSize(Layout root) {
        if (root == null) return;
        // floaterSettings is read on every node visited, before the layout type is checked.
        int margin = (int) DimensionUtils.dpToPx(root.floaterSettings.margin);
        if (root.layoutType.equals("VIDEO")) {
            int sourceWidth = root.floaterSettings.sourceWidth;
            int sourceHeight = root.floaterSettings.sourceHeight;
            // A zero source dimension skips this node and searches its children instead. Example
            // with a margin of 200 px, a 16x9 source and a 1080x2340 screen: the width is 200, the
            // height is 200*16/9 = 355 (int division), the scaled width is 16*1080/9 = 1920, and
            // videoOffset is (2340-1920)/2 = 210.
            if (sourceWidth != 0 && sourceHeight != 0) {
                initialXLeft = margin;

                initialHeight = margin * sourceWidth / sourceHeight;
                int width = sourceWidth * screenWidth / sourceHeight;
                videoOffset = (screenHeight - width) / 2;
                floaterConfig = root.floaterSettings;
                return;
            }

        }
        // Children are searched only when this node did not match; the loop visits every child, so
        // a match in a later sibling subtree overwrites the values set by an earlier one.
        for (Layout child : root.layouts) {
            applyFloaterSize(child);
        }
    }

    private void onHeightUpdate(ValueAnimator animation) {
        // Each animator's update listener writes its current int value straight to the window
        // through these setters.
        setWindowHeight((int) animation.getAnimatedValue());
    }

    private void onWidthUpdate(ValueAnimator animation) {
        setWindowWidth((int) animation.getAnimatedValue());
    }

    private void onXUpdate(ValueAnimator animation) {
        setWindowX((int) animation.getAnimatedValue());
    }

    private void onYUpdate(ValueAnimator animation) {
        setWindowY((int) animation.getAnimatedValue());
    }


    public final void animateTransition() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        int startWidth = layoutParams.width;
        int startHeight = layoutParams.height;
        int startX = layoutParams.x;
        int startY = layoutParams.y;

        // Targets are the floating size when leaving full screen and the screen size when entering
        // it. Example of a shrink on a 1080-wide screen with a 300 px window: finalX = -(780)/2 +
        // 40 = -350; applyExpandedLayout sets the final position from the align settings when the
        // animation ends.
        int finalWidth = expanded ? ((int) (initialXLeft)) : screenWidth;

        int finalHeight = expanded ? (int) (initialHeight) : screenHeight;

        int finalX = expanded ? ((int) (-(screenWidth - initialXLeft) / 2) + 40) : (0);

        int finalY = expanded ? ((int) ((screenHeight - initialHeight) / 2) - 40) : 0;

        ObjectAnimator widthAnimation = ObjectAnimator.ofInt(this, "dialogWidth", startWidth, (finalWidth));
        widthAnimation.addUpdateListener(animation -> onWidthUpdate(animation));

        ObjectAnimator heightAnimation = ObjectAnimator.ofInt(this, "dialogHeight", startHeight, (finalHeight));
        heightAnimation.addUpdateListener(animation -> onHeightUpdate(animation));

        ObjectAnimator xAnimation = ObjectAnimator.ofInt(this, "dialogX", startX, (finalX));
        xAnimation.addUpdateListener(animation -> onXUpdate(animation));

        ObjectAnimator yAnimation = ObjectAnimator.ofInt(this, "dialogY", startY, (finalY));
        yAnimation.addUpdateListener(animation -> onYUpdate(animation));

        AnimatorSet animatorSet = new AnimatorSet();
        // All four animators run together for 50 ms.
        animatorSet.setDuration(50);
        animatorSet.playTogether(widthAnimation, heightAnimation, xAnimation, yAnimation);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // By the time this runs, expanded has already been flipped below, so true here
                // means the window has just grown to full screen.
                if (expanded) {
                    collapseLayoutOf(PipDialog.this);
                } else {
                    applyExpandedLayout(PipDialog.this);
                }
                refresh(PipDialog.this);
            }
        });
        animatorSet.start();
        // The flag is flipped right after start, so the end listener and any tap during the
        // animation already see the new state.
        expanded = !expanded;
    }

    public static Boolean hasLockedVideo(Layout root) {
        // A depth-first search that returns true as soon as any VIDEO node in the tree is locked.
        if (root.layoutType.equals("VIDEO") && root.floaterSettings.isLocked)
            return true;
        for (Layout child : root.layouts) {
            if (hasLockedVideo(child)) return true;
        }
        return false;
    }

    public static PipDialog create(Activity context, FlowEvents.ActionListener callback, ViewConfig pipData) {
        // Returns null when the tree holds a locked video, so callers must check the result before
        // showing it.
        if (hasLockedVideo(pipData.layout)) return null;
        return new PipDialog(context, callback, pipData);
    }


    public void setWindowWidth(int width) {
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
        // The content's width follows the window width; its height is left to the height setter.
        ViewGroup.LayoutParams params2 = content.getLayoutParams();
        params2.width = width;
        content.setLayoutParams(params2);
    }

    public void setWindowHeight(int height) {
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
        ViewGroup.LayoutParams params2 = content.getLayoutParams();
        params2.width = height;
        params2.height = height;
        content.setLayoutParams(params2);
    }

    public final void applyCollapsedLayout() {
        // Full-screen layout, applied when the grow animation ends: the window gets the screen
        // size, origin (0, 0), square corners and an opaque background.
        getWindow().setLayout(screenWidth, screenHeight);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.NO_GRAVITY;
        getWindow().setAttributes(lp);
        background.setCornerRadius(0);
        // Black unless the root style names a background colour; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        background.setColor(Color.BLACK);
        if (!StringUtils.isNullOrEmpty(pipData.layout.styles.backgroundColor)) {
            background.setColor(Color.parseColor(pipData.layout.styles.backgroundColor));
        }
        getWindow().setBackgroundDrawable(background);

        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;

        // In full screen the toggle button is hidden and next is shown; applyExpandedLayout
        // reverses this.
        if (toggleButton != null && showButtons)
            toggleButton.setVisibility(View.GONE);

        if (nextButton != null && showButtons)
            nextButton.setVisibility(View.VISIBLE);


        if (closeButton != null) {
            // Uses iconY and videoOffset, the values the next button was built with, in place of
            // the floating-mode iconX and iconSize.
            DimensionUtils.setSquareSizeAndMargins(closeButton, iconY, iconSize + videoOffset, 0, 0, iconSize);
        }


        content.setLayoutParams(params);
        // When reached through the animation end, expanded is already true here.
        if (videoTile != null)
            videoTile.setState(expanded);
    }

    public static void collapseLayoutOf(PipDialog pipDialog) {
        pipDialog.applyCollapsedLayout();
    }

    public final void applyExpandedLayout() {

        // Floating layout, applied at construction and when the shrink animation ends: the window
        // gets the floating size and rounded corners from the style's borderRadius.
        getWindow().setLayout((int) initialXLeft, (int) initialHeight);
        background.setCornerRadius(DimensionUtils.dpToPx(cornerRadius));
        background.setColor(Color.TRANSPARENT);

        getWindow().setBackgroundDrawable(background);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.gravity = Gravity.NO_GRAVITY;
        // Offsets from the centred position put one edge of the window on the chosen side. Example
        // with a screen width of 1080, a window of 300 and a leftOffset of 24: START gives x =
        // -390 + 24 = -366, which places the left edge 24 px from the screen edge; any other
        // alignX measures from the right edge with rightOffset.
        if (pipData.layout.alignX.equals("START")) {
            lp.x = (int) (-(screenWidth - initialXLeft) / 2) + leftOffset;
        } else {
            lp.x = ((int) ((screenWidth - initialXLeft) / 2)) - rightOffset;
        }

        // BOTTOM places the bottom edge bottomOffset from the screen bottom; any other alignY
        // measures from the top with topOffset.
        if (pipData.layout.alignY.equals("BOTTOM")) {
            lp.y = (int) ((screenHeight - initialHeight) / 2) - bottomOffset;
        } else {
            lp.y = ((int) (-(screenHeight - initialHeight) / 2)) + topOffset;
        }


        getWindow().setAttributes(lp);

        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.width = (int) initialXLeft;
        params.height = (int) initialHeight;
        content.setLayoutParams(params);


        if (toggleButton != null && showButtons)
            toggleButton.setVisibility(View.VISIBLE);

        if (nextButton != null && showButtons)
            nextButton.setVisibility(View.GONE);

        if (closeButton != null) {
            DimensionUtils.setSquareSizeAndMargins(closeButton, iconX, iconSize, 0, 0, iconSize);
        }

        // expanded is false here both at construction and after a shrink.
        if (videoTile != null) {
            videoTile.setState(expanded);
        }


    }

    public static void applyExpandedLayout(PipDialog pipDialog) {
        pipDialog.applyExpandedLayout();
    }

    public static void refresh(PipDialog pipDialog) {
        pipDialog.refresh();
    }

    public final void refresh() {
        // Invalidates and requests layout on both views so the new sizes and button visibility are
        // drawn after the window change.
        content.invalidate();
        container.invalidate();
        content.requestLayout();
        container.requestLayout();
    }

    public static void notifyClosed(FlowEvents.ActionListener callback, ViewConfig pipData) {
        // Reports a close with both flags true, where back presses pass false, true; the listener
        // must be non-null here.
        callback.onAction(pipData.actionId, null, null, null, null, true, true);
    }

    /**
     * Both of these routes end in animateTransition.
     */
    public static void toggle(PipDialog pipDialog) {
        pipDialog.toggle();
    }
    public static void startAnimation(PipDialog pipDialog) {
        pipDialog.startAnimation();
    }

    /**
     * Static entry to the width update step, which also resizes the content's width.
     */
    public static void onWidthUpdate(PipDialog pipDialog, ValueAnimator animation) {
        pipDialog.onWidthUpdate(animation);
    }
}
