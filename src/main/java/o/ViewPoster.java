package o;

import android.graphics.Rect;
import android.view.View;

/**
 * The anchor view a coachmark points at: posts work to the anchor's queue (so it runs after the
 * anchor is laid out) and gives the anchor's bounds in window coordinates.
 */
public class ViewPoster {
    public final View anchor;

    public ViewPoster(View anchor) {
        this.anchor = anchor;
    }

    public boolean post(Runnable runnable) {
        return anchor.post(runnable);
    }

    public Rect getAnchorRect() {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
    }
}
