/*
 * Produces a shifted copy of a stored RectF, moved by converted Integer amounts.
 */
package o;

import android.graphics.RectF;

public class RectPadding {
    public RectF rect;

    public RectPadding(RectF rectF) {
        this.rect = rectF;
    }

    public RectF padded(Integer num, Integer num2) {
        // The method works on a copy, so rect is untouched. Left and right both drop by the
        // converted num, and top and bottom both rise by the converted num2, so the rectangle
        // keeps its size. A null argument throws NullPointerException.
        RectF rectF = new RectF(this.rect);
        float f = rectF.left;
        float f2 = f - ListChangeRegistry$1.values((float) num.intValue());
        float f3 = rectF.top;
        rectF.set(f2, f3 + ListChangeRegistry$1.values((float) num2.intValue()), (rectF.right - ListChangeRegistry$1.values((float) num.intValue())), rectF.bottom + ListChangeRegistry$1.values((float) num2.intValue()));
        return rectF;
    }
}
