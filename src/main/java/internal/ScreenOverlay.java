package internal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.ViewGroup;

import so.plotline.insights.FlowViews.TooltipViews.TooltipHighlightView;

/**
 * The dimmed layer a targeted flow screen lays over the host screen, with the target element left
 * clear (TooltipHighlightView); shown by the flow's presenter, hidden when the screen ends.
 */
public class ScreenOverlay {
    private final Activity activity;
    private TooltipHighlightView view;
    public boolean isShown = false;

    public ScreenOverlay(Activity activity, ScreenConfig config) {
        this.activity = activity;
    }

    /** Dims the screen around the target (px on screen). */
    public void show(RectF target) {
        hide();
        float padding = o.DimensionUtils.dpToPx(activity, 4);
        view = new TooltipHighlightView(activity, target, 0, padding, Color.argb(128, 0, 0, 0), padding);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShown = true;
    }

    public void hide() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        isShown = false;
    }
}
