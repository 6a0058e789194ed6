package o;

import android.graphics.RectF;

/**
 * A tagged screen element of the in-app flows SDK: its bounds on screen, the fragment it sits in
 * and when it was tagged.
 */
public class ElementInfo {
    public RectF rect;
    public String fragmentId;
    public long timestamp;

    public ElementInfo(RectF rect, String fragmentId) {
        this.rect = rect;
        this.fragmentId = fragmentId;
        this.timestamp = System.currentTimeMillis();
    }
}
