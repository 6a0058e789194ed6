/*
 * Reacts to each global layout pass of the view tree: unless CoachmarkView reports a layout still
 * pending for this view, it calls prepareLayout and posts a CoachmarkLayoutRunnable through the
 * callback, which later positions and shows the coachmark. The four fields are public so that
 * runnable can read them.
 */
package so.plotline.insights.FlowViews.CoachmarkViews;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import o.ViewPoster;

public class CoachmarkGlobalLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {
    public final CoachmarkView coachmarkView;
    public final ViewPoster callback;
    public final ViewGroup parent;
    public final Context context;

    public CoachmarkGlobalLayoutListener(final CoachmarkView coachmarkView, final ViewPoster callback,
                                  final ViewGroup parent, final Context context) {
        this.coachmarkView = coachmarkView;
        this.callback = callback;
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        if (CoachmarkView.isLayoutPending(coachmarkView)) {
            return;
        }

        coachmarkView.prepareLayout();

        /*
        The Post is needed to wait for the view to be laid out - otherwise we'd get wrong
        dimensions.
         */
        callback.post(new CoachmarkLayoutRunnable(this));
    }
}
