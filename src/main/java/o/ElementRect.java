package o;

import android.graphics.RectF;

/** Bounds of a found element, in window pixels. */
public class ElementRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ElementRect(RectF rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }

    /** The bounds moved by (dx, dy) pixels. */
    public RectF toRectF(float dx, float dy) {
        return new RectF(left + dx, top + dy, right + dx, bottom + dy);
    }
}
