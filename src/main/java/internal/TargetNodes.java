package internal;

import android.graphics.RectF;
import android.view.View;

import java.util.List;

/** The host views a flow is anchored to, as found on screen (the last one is the target). */
public class TargetNodes {
    public final List<View> views;

    public TargetNodes(List<View> views) {
        this.views = views;
    }

    /**
     * The target's bounds on screen (px) when it is laid out and the point at the given fractions
     * of its width and height lies on it; null otherwise.
     */
    public RectF findBounds(float xCoord, float yCoord) {
        if (views.isEmpty()) return null;
        View target = views.get(views.size() - 1);
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        RectF rect = new RectF(at[0], at[1], at[0] + target.getWidth(), at[1] + target.getHeight());
        float x = rect.left + rect.width() * xCoord;
        float y = rect.top + rect.height() * yCoord;
        return !rect.isEmpty() && rect.contains(x, y) ? rect : null;
    }
}
