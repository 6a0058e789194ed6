/*
 * Places a tooltip-style flow screen against its target's bounds. Each failure path passes a null
 * handle to the presenter, which clears the overlay and the minimizer. Only an out-of-bounds
 * target also calls router.onEnd first. On success, the target rect is cached in FlowManager, the
 * overlay is shown and the dialog is wrapped in a DialogHandle for the presenter.
 */
package internal;

import android.app.Activity;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.WindowManager;

import o.DimensionUtils;

/**
 * Shows a targeted flow screen (TOOLTIP) once its target is found: the screen is dimmed around the
 * target and the screen's dialog is placed just below it (above it when it lies in the lower half).
 * A missing target presents nothing; a target outside the screen's bounds ends the flow.
 */
public class FlowManager$TargetCallback implements TargetBoundsCallback {
    private final FlowManager.ActionPresenter presenter;
    private final ScreenOverlay overlay;
    private final MinimizerManager minimizerManager;
    private final ScreenConfig config;
    private final Activity activity;
    private final FlowManager.ActionRouter router;
    private final FlowManager.ActionCallback listener;

    public FlowManager$TargetCallback(FlowManager.ActionPresenter presenter, ScreenOverlay overlay, MinimizerManager minimizerManager,
            ScreenConfig config, Activity activity, FlowManager.ActionRouter router, FlowManager.ActionCallback listener) {
        this.presenter = presenter;
        this.overlay = overlay;
        this.minimizerManager = minimizerManager;
        this.config = config;
        this.activity = activity;
        this.router = router;
        this.listener = listener;
    }

    @Override
    public void onResult(TargetNodes nodes) {
        // The target is looked up at the screen's configured coordinates; null nodes count as not
        // found.
        RectF target = nodes == null ? null : nodes.findBounds(config.info.xCoord, config.info.yCoord);
        if (target == null) {
            presenter.present(null, overlay, minimizerManager);
            return;
        }
        if (!DimensionUtils.isInBounds(activity, target, config.bounds)) {
            if (router != null) router.onEnd();
            presenter.present(null, overlay, minimizerManager);
            return;
        }
        ModalDialog dialog = ModalDialog.create(activity, config, listener);
        if (dialog == null) {
            presenter.present(null, overlay, minimizerManager);
            return;
        }
        // The rect is stored for FlowManager to reuse after this callback returns.
        FlowManager.instance().cachedRect = target;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // For example, with a screen height of 2000, a target from 1500 to 1600 has a centre of
        // 1550, which is not below 1000. The gravity becomes BOTTOM and y = 2000 - 1500 = 500, so
        // the dialog's lower edge meets the target's top. A target from 200 to 300 gets TOP with y
        // = 300, directly under it.
        boolean below = target.centerY() < screenHeight / 2f;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = (below ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        params.y = below ? (int) target.bottom : (int) (screenHeight - target.top);
        dialog.getWindow().setAttributes(params);
        // The dimming around the target is put in place before the presenter shows the dialog.
        overlay.show(target);
        presenter.present(new FlowManager.DialogHandle() {
            @Override
            public boolean isShowing() {
                return dialog.isShowing();
            }

            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public void dismiss() {
                // A dismiss that throws only prints its stack trace, so closing never propagates
                // an error to the caller.
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAction(String variationId, String messageId, String screenName, String target, String action, boolean redirect, boolean end) {
                // Actions are forwarded unchanged to the callback given to the dialog.
                listener.onAction(variationId, messageId, screenName, target, action, redirect, end);
            }
        }, overlay, minimizerManager);
    }
}
