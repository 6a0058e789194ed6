package internal;

import o.PlotlineSdk;

/**
 * Presents a flow screen FlowManager built: a shown screen becomes the current dialog, is followed
 * by its minimizer and reported to the flow by name; a screen that could not be shown (null handle)
 * clears its overlay and minimizer and lets the next screen start.
 */
public class FlowManager$DefaultPresenter implements FlowManager.ActionPresenter {
    private final FlowManager.ActionRouter router;
    private final ScreenConfig config;

    public FlowManager$DefaultPresenter(FlowManager.ActionRouter router, ScreenConfig config) {
        this.router = router;
        this.config = config;
    }

    @Override
    public void present(FlowManager.DialogHandle handle, ScreenOverlay overlay, MinimizerManager minimizerManager) {
        if (handle == null) {
            if (overlay != null) overlay.hide();
            if (minimizerManager != null) minimizerManager.dismiss();
            PlotlineSdk.getInstance().setModalShowing(false);
            return;
        }
        FlowManager.instance().dialogHandle = handle;
        handle.show();
        if (minimizerManager != null) minimizerManager.attach(handle);
        if (router != null) router.onScreenName(config.screenName);
    }
}
