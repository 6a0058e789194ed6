/*
 * Draws a full-size overlay in the given colour with one shape cleared out over a target area,
 * which is given in screen coordinates, so the target shows through. The overlay is rendered once
 * into a cached bitmap by drawHighlight and then copied onto the canvas in dispatchDraw. onLayout
 * marks the cache dirty, so the next draw rebuilds it at the new size and position.
 */
package so.plotline.insights.FlowViews.TooltipViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import o.DimensionUtils;

public class TooltipHighlightView extends View {
    public final int shape;
    public final int color;
    public final float padding;
    public final float cornerRadius;
    public Bitmap bitmap;
    public RectF targetRect;
    public boolean dirty = true;

    public TooltipHighlightView(Context context, RectF targetRect, int shape, float padding, int color, float cornerRadius) {
        super(context);
        this.targetRect = targetRect;
        this.padding = padding;
        this.shape = shape;
        this.color = color;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Rebuilds after a layout change, on the first draw, or when the cached bitmap has been
        // recycled.
        if (dirty || bitmap == null || bitmap.isRecycled()) {
            drawHighlight();
        }
        // Checked again because drawHighlight returns without a bitmap while the view has zero
        // width or height.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        dirty = true;
    }

    public final void drawHighlight() {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        // Leaves dirty set, so the next draw tries again once the view has been measured.
        if (w <= 0 || h <= 0)
            return;

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas bmpCanvas = new Canvas(bitmap);

        RectF dummy = new RectF(0, 0, w, h);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setAntiAlias(true);
        p.setAlpha(Color.alpha(color));
        bmpCanvas.drawRect(dummy, p);

        // cut the highlighted area out of the overlay
        p.setColor(Color.TRANSPARENT);
        // SRC_OUT keeps the source colour scaled by one minus the destination alpha; with a
        // transparent source, every pixel under the shape ends up fully transparent.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        RectF pos = DimensionUtils.getViewRectOnScreen(this);
        float targetLeft = targetRect.left - pos.left;
        float targetTop = targetRect.top - pos.top;

        // The target is shifted into this view's coordinates and grown by padding on every side;
        // e.g. target (100,200)-(300,260), view at (0,50) and padding 8 give (92,142)-(308,218).
        RectF toHighlight = new RectF(targetLeft - padding, targetTop - padding, targetLeft + targetRect.right - targetRect.left + padding, targetTop + targetRect.bottom - targetRect.top + padding);
        // Shape 1 is a plain rectangle, 2 is a rounded one using cornerRadius, and any other value
        // is an oval.
        if (shape == 1) {
            bmpCanvas.drawRect(toHighlight, p);
        } else if (shape == 2) {
            bmpCanvas.drawRoundRect(toHighlight, cornerRadius, cornerRadius, p);
        } else {
            bmpCanvas.drawOval(toHighlight, p);
        }
        dirty = false;
    }
}
