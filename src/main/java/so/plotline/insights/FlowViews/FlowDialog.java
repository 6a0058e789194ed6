/*
 * A floating dialog that never takes input focus and shows two images from the layout config: a
 * primary image (layouts[0]) and a secondary toggle image (layouts[1]), plus an optional close
 * icon. The constructor converts margins and sizes to pixels and precomputes the window offsets
 * for docking on the left or right. It then calls buildLayout to place the window and build the
 * views, and setupGestureDetector to handle taps. Touches on the primary image go through onTouch:
 * taps go to the listener, drags move the window, and release calls snapToEdge, which animates the
 * window x through setDialogX and then calls updateLayout. Clicking the secondary image switches
 * between fully and partially visible, which updateLayout shows by sliding the container sideways.
 */
package so.plotline.insights.FlowViews;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import o.Action;
import o.DimensionUtils;
import internal.ViewConfig;
import o.Layout;
import o.FlowEvents;
import o.R;
import internal.ViewFactory;

public class FlowDialog extends Dialog implements View.OnTouchListener {
    public Layout config;
    public ViewConfig model;
    public FrameLayout container;
    public View secondaryView;

    /**
     * Window x offsets and total widths for the left-docked and right-docked positions, set once
     * in the constructor; the arithmetic treats x and y as offsets of the window center from the
     * screen center.
     */
    public int leftX;
    public int leftWidth;
    public int rightX;
    public int rightWidth;
    /**
     * Pixel margins from model.layout.margin, read in the order top [0], left [1], bottom [2],
     * right [3].
     */
    public int offsetTop;
    public int offsetLeft;
    public int offsetRight;
    public int bottomOffset;
    public int dialogHeight;
    public GestureDetector gestureDetector;
    /**
     * Last raw screen point of the finger, moved forward after each applied drag step so the next
     * delta is measured from there.
     */
    public int touchStartX;
    public int touchStartY;
    public int screenWidth;
    public int screenHeight;

    // Enum for visibility states
    public enum VisibilityState {
        FULLY_VISIBLE,
        PARTIALLY_VISIBLE,
        FULLY_HIDDEN,
        PARTIALLY_VISIBLE_HIDDEN
    }
    /**
     * toggleVisibility only moves between FULLY_VISIBLE and PARTIALLY_VISIBLE; updateLayout also
     * handles the two hidden states.
     */
    public VisibilityState visibilityState = VisibilityState.FULLY_VISIBLE;

    // True while the dialog is docked to the right edge of the screen
    public boolean isDockedRight = true;

    public FlowEvents.ActionListener listener;

    public FlowDialog(Activity activity, ViewConfig model, FlowEvents.ActionListener listener) {
        super(activity, R.style.plotline_pip_transparent);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // FLAG_NOT_FOCUSABLE keeps the window from taking input focus away from the activity
        // behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.config = model.layout;
        this.model = model;
        this.screenHeight = DimensionUtils.getScreenHeightPx();
        this.screenWidth = DimensionUtils.getScreenWidthPx();
        this.offsetTop = (int)DimensionUtils.dpToPx(model.layout.margin[0]);
        this.offsetLeft = (int)DimensionUtils.dpToPx(model.layout.margin[1]);
        this.bottomOffset = (int)DimensionUtils.dpToPx(model.layout.margin[2]);
        this.offsetRight = (int)DimensionUtils.dpToPx(model.layout.margin[3]);
        // Size and margins of the primary image (layouts[0]) decide the window size; layouts[0]
        // must exist or get(0) throws.
        int imageLeftMargin = (int)DimensionUtils.dpToPx(config.layouts.get(0).margin[1]);
        int imageRightMargin = (int)DimensionUtils.dpToPx(config.layouts.get(0).margin[3]);
        this.dialogHeight = (int)DimensionUtils.dpToPx(config.layouts.get(0).height.floatValue());
        // Example at density 3: width 100dp = 300px, image margins 10dp = 30px each, offsetRight
        // 16dp = 48px, so leftWidth = 48 + 300 + 30 + 30 = 408.
        this.leftWidth = offsetRight + (int)DimensionUtils.dpToPx(config.layouts.get(0).width.floatValue()) + imageRightMargin + imageLeftMargin;
        this.rightWidth = offsetLeft + (int)DimensionUtils.dpToPx(config.layouts.get(0).width.floatValue()) + imageRightMargin + imageLeftMargin;

        int t;

        // Continuing the example with screenWidth 1080: leftX = -(1080 - 408) / 2 = -336, so the
        // window's center sits at 540 - 336 = 204 and its left edge at 0; rightX mirrors this
        // toward the right edge.
        t = screenWidth - leftWidth;
        leftX = -t / 2;
        t = screenWidth - rightWidth;
        rightX = t / 2;


        this.listener = listener;

        // Must run last, because buildLayout reads leftX, rightX, dialogHeight and the margins set
        // above.
        initialize();
    }

    public void initialize() {

        buildLayout();
        setupGestureDetector();
    }
    /**
     * Only confirmed single taps are handled, so a tap that is part of a double tap is not
     * reported.
     */
    public final void setupGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // With no layouts the tap is still consumed but nothing is reported.
                if (config.layouts.size() == 0) return true;
                Action action = config.layouts.get(0).onAction;
                // Reports the primary image's configured onAction together with the model's
                // actionId.
                if (listener != null) listener.onAction(model.actionId, action.action, action.target, action.effect, action.platform, true, true);
                return true; // Return true to consume the event
            }
        });
    }

    /**
     * Fires for the primary image only; the gesture detector sees every event first, so taps are
     * reported whether or not dragging is allowed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handle click events first
        gestureDetector.onTouchEvent(event);

        // Skip drag behavior when dragging is disabled
        if (!config.floaterSettings.draggable) {
            // Still returns true so the touch stream keeps arriving and the gesture detector keeps
            // working.
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen based, so they stay correct while the window moves
                // under the finger.
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) event.getRawX() - touchStartX;
                int deltaY = (int) event.getRawY() - touchStartY;

                if (Math.abs(deltaX) > 0 || Math.abs(deltaY) > 0) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Example: a finger moving from rawX 500 to 520 adds 20 to params.x, and
                    // touchStartX becomes 520 for the next move.
                    params.x += deltaX;
                    params.y += deltaY;
                    getWindow().setAttributes(params);

                    touchStartX = (int) event.getRawX();
                    touchStartY = (int) event.getRawY();
                }
                break;

            case MotionEvent.ACTION_UP:
                // The side is chosen from where the finger is released, not where the window is;
                // the current window x is the animation's starting point.
                snapToEdge(getWindow().getAttributes().x, Math.abs((int) event.getRawX()));
                break;
        }
        return true;
    }

    public final void buildLayout() {
        GradientDrawable circle = new GradientDrawable();
        circle.setColor(Color.TRANSPARENT);

        // Replaces the ColorDrawable set in the constructor with a transparent GradientDrawable.
        getWindow().setBackgroundDrawable(circle);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // WRAP_CONTENT is set first; setLayout below later fixes the window to the computed width
        // and dialogHeight.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        this.container = new FrameLayout(getContext());


        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));



        WindowManager.LayoutParams params2 = getWindow().getAttributes();


        // Without gravity the x and y computed below are taken relative to the screen center.
        params2.gravity = Gravity.NO_GRAVITY;


        final int width;
        // Only "START" docks left; any other alignX value docks right and picks the matching enter
        // animation.
        if (model.layout.alignX.equals("START")) {
            width=leftWidth;
            params2.x = leftX;
            this.isDockedRight = false;
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_left_to_right;
        } else {
            width = rightWidth;
            params2.x = rightX;
            this.isDockedRight = true;
            getWindow().getAttributes().windowAnimations = R.style.plotline_dialog_animation_right_to_left;
        }

        // Example: screenHeight 2400, dialogHeight 300, bottomOffset 48 gives y = (2400 - 300) / 2
        // - 48 = 1002, so the window's bottom edge sits 48px above the screen bottom; otherwise y
        // is negative and offsetTop is measured from the top.
        if (model.layout.alignY.equals("BOTTOM")) params2.y = (screenHeight - dialogHeight) / 2 - bottomOffset;
        else params2.y = -(screenHeight - dialogHeight) / 2 + offsetTop;

        getWindow().setAttributes(params2);

        getWindow().setLayout(width , dialogHeight);

        // With fewer than two layouts, or a null primary view below, the window is sized and
        // placed but no content view is ever set.
        if (config.layouts.size() < 2) return;

        View view = ViewFactory.buildView(getContext(), config.layouts.get(0), model, listener, false);
        if (view == null) return;
        view.setOnTouchListener(this);

        // Order of addView matters: the primary image is child 0, which updateLayout relies on,
        // and later children draw on top of it.
        container.addView(view);

        secondaryView = ViewFactory.buildView(getContext(), config.layouts.get(1), model, listener, false);
        container.addView(secondaryView);

        // The close icon is added last, so it draws above both images in the top-end corner.
        if (config.floaterSettings.showCloseIcon) {
            ImageView closeIcon = new ImageView(getContext());
            DimensionUtils.loadImage(config.floaterSettings.closeIcon, getContext(), closeIcon);

            int sizepx = (int) DimensionUtils.dpToPx((float)config.floaterSettings.closeIconWidth);
            int heightpx = (int) DimensionUtils.dpToPx(config.floaterSettings.closeIconHeight);
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(sizepx,heightpx);
            params3.gravity = Gravity.END | Gravity.TOP;
            closeIcon.setLayoutParams(params3);

            container.addView(closeIcon);

            // The click is only reported to the listener; the dialog is not dismissed here.
            closeIcon.setOnClickListener(view3 -> logout());
        }

        setContentView(container);

        view = secondaryView;
        // Only the secondary image toggles visibility; the primary image's clicks go through
        // onTouch instead.
        view.setOnClickListener(view2 -> toggleVisibility());

        // State is still FULLY_VISIBLE here, so the slide target is 0 and only gravities and
        // mirroring take effect.
        updateLayout();
    }

    /**
     * Returns null when canShow rejects the model, so callers must check the result.
     */
    public static FlowDialog create(android.app.Activity activity, ViewConfig model, FlowEvents.ActionListener listener) {
        if (!canShow(activity, model)) return null;
        return new FlowDialog(activity, model, listener);
    }

    private void toggleVisibility() {
        if (visibilityState == VisibilityState.PARTIALLY_VISIBLE) {
            visibilityState = VisibilityState.FULLY_VISIBLE;
            updateLayout();
        } else if (visibilityState == VisibilityState.FULLY_VISIBLE) {
            visibilityState = VisibilityState.PARTIALLY_VISIBLE;
            updateLayout();
        }
    }

    /**
     * Requires an active, valid model whose first two layouts are both "IMAGE" and whose first
     * image has a non-zero width or height.
     */
    public static boolean canShow(android.app.Activity activity,ViewConfig model) {

        if (model == null || activity == null) return false;

        if (!model.active) return false;
        if (!model.layout.valid) return false;

        if (model.layout.layouts.size() < 2) return false;
        if (!model.layout.layouts.get(0).layoutType.equals("IMAGE")) return false;
        if (!model.layout.layouts.get(1).layoutType.equals("IMAGE")) return false;

        if (!(model.layout.layouts.get(0).width.floatValue() != 0f ||
                model.layout.layouts.get(0).height.floatValue() != 0f)) return false;

        return true;
    }

    /**
     * Unlike the tap path, this sends null for action, target, effect and platform.
     */
    private void logout() {
        // Reports the close icon click to the listener
        if (listener != null) listener.onAction(model.actionId, null, null, null, null, true, true);
    }


    // Places both views and slides the container according to the visibility state and the docked side
    public void updateLayout() {
        float targetTranslation = 0f;
        int secondaryViewGravity;
        int primaryViewGravity;
        float secondaryViewScaleX;

        switch (visibilityState) {
            case PARTIALLY_VISIBLE_HIDDEN:
            case FULLY_HIDDEN:
                // Hidden states shift the container by its full width toward the docked edge,
                // moving it fully off its own area.
                targetTranslation = isDockedRight ? (container.getWidth()) : (container.getWidth() * -1);
                secondaryViewGravity = isDockedRight ? (Gravity.START | Gravity.CENTER_VERTICAL) : (Gravity.END | Gravity.CENTER_VERTICAL);
                primaryViewGravity = isDockedRight ? Gravity.START : Gravity.END;
                secondaryViewScaleX = isDockedRight ? -1f : 1f;
                break;

            case PARTIALLY_VISIBLE:
                // Example: container width 300 docked right gives a translation of 300 / 1.5 =
                // 200, leaving 100px visible at the edge.
                targetTranslation = isDockedRight ? (container.getWidth() / 1.5f) : (container.getWidth() * -1 / 1.5f);
                secondaryViewGravity = isDockedRight ? (Gravity.START | Gravity.CENTER_VERTICAL) : (Gravity.END | Gravity.CENTER_VERTICAL);
                primaryViewGravity = isDockedRight ? Gravity.START : Gravity.END;
                secondaryViewScaleX = isDockedRight ? -1f : 1f;
                break;

            default:
                // FULLY_VISIBLE
                secondaryViewGravity = isDockedRight ? (Gravity.START | Gravity.CENTER_VERTICAL) : (Gravity.END | Gravity.CENTER_VERTICAL);
                primaryViewGravity = isDockedRight ? Gravity.START : Gravity.END;
                // The secondary image is mirrored between states: docked right it is unflipped
                // when fully visible and flipped otherwise, and the reverse when docked left. The
                // default case leaves targetTranslation at 0, sliding the container back.
                secondaryViewScaleX = isDockedRight ? 1f : -1f;

        }

        FrameLayout.LayoutParams secondaryParams = (FrameLayout.LayoutParams) secondaryView.getLayoutParams();
        secondaryView.setScaleX(secondaryViewScaleX);
        secondaryView.setLayoutParams(secondaryParams);

        if (container.getChildCount() == 0) return;
        // Child 0 is the primary image because buildLayout adds it first.
        View primaryView = container.getChildAt(0);
        FrameLayout.LayoutParams primaryViewParams = (FrameLayout.LayoutParams) primaryView.getLayoutParams();
        primaryViewParams.gravity = primaryViewGravity;

        // Update both views with new gravity
        secondaryParams = (FrameLayout.LayoutParams) secondaryView.getLayoutParams();

        secondaryParams.gravity = secondaryViewGravity;

        primaryView.setLayoutParams(primaryViewParams);
        secondaryView.setLayoutParams(secondaryParams);

        // Animates to an absolute translation, so repeated calls for the same state end at the
        // same place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX", targetTranslation);
        animator.setDuration(150);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }

    // Animates the dialog to the nearest horizontal edge after a drag ends
    public void snapToEdge(int currentX, int endX) {
        int nearestEdge;
        if (endX >= screenWidth / 2) {
            nearestEdge = rightX;
            this.isDockedRight = true;
        }

        else
        {
            nearestEdge = leftX;
            this.isDockedRight = false;
        }

        // The property name "dialogX" makes ObjectAnimator call the public setDialogX(int) by
        // reflection, so that method's name, visibility and signature must stay as they are.
        ObjectAnimator positionAnimator = ObjectAnimator.ofInt(this, "dialogX", new int[]{currentX, nearestEdge});
        positionAnimator.addUpdateListener((valueAnimator -> onDialogXAnimated(valueAnimator)));
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the window reaches its edge, the views' gravity, mirroring and slide are
                // applied again for the new docked side.
                updateLayout();
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        positionAnimator.setDuration(250);
        positionAnimator.start();
    }

    private void onDialogXAnimated(ValueAnimator animation) {
        setDialogX(((Integer) animation.getAnimatedValue()).intValue());
    }

    public void setDialogX(int x) {
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.x = x;
        // The window moves only once the changed params are passed back through setAttributes.
        getWindow().setAttributes(layoutParams);
    }

}
