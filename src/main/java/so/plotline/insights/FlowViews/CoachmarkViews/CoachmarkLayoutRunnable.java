/*
 * Runs once layout has settled to place the coachmark. It copies the anchor rectangle from the
 * callback and shifts it into the coachmark view's coordinates. It records the visible window top
 * and bottom when allowed, then focuses and shows the view and tells CoachmarkView the layout is
 * done.
 */
package so.plotline.insights.FlowViews.CoachmarkViews;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;

import o.ActivityUtils;

// Post is needed to wait for the view to be laid out - otherwise we'd get wrong dimensions.

public class CoachmarkLayoutRunnable implements Runnable {
    public final CoachmarkGlobalLayoutListener listener;

    public CoachmarkLayoutRunnable(CoachmarkGlobalLayoutListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        final int coordinates[] = new int[2];
        int coachmarkX, coachmarkY;
        listener.coachmarkView.anchorRect.set(listener.callback.getAnchorRect());
        listener.coachmarkView.getLocationInWindow(coordinates);
        coachmarkX = coordinates[0];
        coachmarkY = coordinates[1];
        // Subtracting the view's own window position makes the anchor relative to the view; e.g.
        // an anchor left of 300 with the view at x 100 becomes 200.
        listener.coachmarkView.anchorRect.offset(-coachmarkX, -coachmarkY);

        if (listener.parent != null) {
            final Activity activity = ActivityUtils.getActivity(listener.context);
            try {
                // Window bounds are taken only when no activity is found or its window lacks
                // FLAG_FULLSCREEN; otherwise windowTop and windowBottom keep their earlier values.
                if (activity == null ||
                        (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
                    final Rect windowVisibleFrame = new Rect();
                    listener.parent.getWindowVisibleDisplayFrame(windowVisibleFrame);
                    listener.coachmarkView.windowTop = windowVisibleFrame.top;
                    listener.coachmarkView.windowBottom = windowVisibleFrame.bottom;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        listener.coachmarkView.requestFocus();
        listener.coachmarkView.showCoachmark();
        CoachmarkView.onLayoutComplete(listener.coachmarkView);
    }
}
