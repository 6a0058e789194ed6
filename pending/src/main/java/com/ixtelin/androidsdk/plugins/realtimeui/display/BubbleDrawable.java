/*
 * Draws a speech-bubble shape: a rounded rectangle with a triangular arrow on one side, filled
 * with a solid color or a linear gradient and optionally outlined. The constructor builds the fill
 * and stroke paints and converts the border width and corner radius from dp to pixels. setArrow
 * then records the arrow size, the anchor and the gradient rectangle. Whenever the drawable's
 * bounds change, or setArrow runs while bounds are already set, updatePath rebuilds the one shared
 * Path, which draw paints first with the fill and then with the stroke. updatePath reads the
 * anchor, so setArrow must supply one before the first rebuild.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.display;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;

import com.ixtelin.androidsdk.core.SDKController;
import com.ixtelin.androidsdk.core.utils.Logger;
import com.ixtelin.androidsdk.plugins.realtimeui.RealtimeMessage;
import com.ixtelin.androidsdk.plugins.realtimeui.models.GradientConfig;
import com.ixtelin.androidsdk.plugins.realtimeui.utils.ButtonStyler;

/**
 * BubbleDrawable to create the Bubble on the screen
 */

public class BubbleDrawable extends BaseBubble {

    private static final String TAG = "m";

    /**
     * Screen density, used to turn the pixel arrow size back into dp for the half-width
     * calculation.
     */
    private final float density;
    private final GradientConfig gradient;
    private final ArrowSide arrowSide;
    private final String backgroundColor;
    private final int inset, gravity;
    /**
     * Only the left value is read, to shift the arrow tip horizontally under some gravities.
     */
    private final Rect padding;
    private Paint fillPaint, strokePaint;
    private Path path = new Path();
    /**
     * Rectangle of (0, 0, width, height) from setArrow, separate from getBounds(); it is used only
     * as the area of the gradient.
     */
    private Rect bounds;
    private Point anchor;
    /**
     * arrowSize is how far, in pixels, the arrow reaches beyond the body; arrowHalfWidth is half
     * the width of the arrow's base.
     */
    private int arrowSize, arrowHalfWidth;
    private float radius = 0f;
    /**
     * Reused scratch point holding the arrow tip after it is nudged away from corners and clamped
     * into the body.
     */
    private final Point arrowPoint = new Point();


    BubbleDrawable(int gravity, int inset, float density, String backgroundColor, ArrowSide arrowSide,
                   RealtimeMessage baseFront, Rect padding) {
        super();
        this.arrowSide = arrowSide;
        this.gravity = gravity;
        this.padding = padding;
        this.inset = inset;
        this.density = density;
        this.backgroundColor = backgroundColor;
        this.gradient = baseFront.getGradient();
        // Without a background color no fill paint is created, so draw paints only the stroke.
        if (backgroundColor != null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
        }

        if (baseFront.getBorderColor() != null) {
            try {
                // dpToPx truncates to an int, so a border thinner than one pixel after conversion
                // gives 0 and no border is drawn; a color that fails to parse is logged.
                int stroke = dpToPx(baseFront.getBorderWidth());
                if (stroke > 0) {
                    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    strokePaint.setColor(Color.parseColor(baseFront.getBorderColor()));
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(stroke);
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to set the bg_color", null);
            }
        }
        if (baseFront.hasCornerRadius()) {
            // Left at 0 when no corner radius is set; each quadTo then collapses into a sharp
            // corner.
            radius = dpToPx((float) baseFront.getCornerRadius());
        }

        path = new Path();
    }

    /**
     * size is in pixels and is divided by density so calculateArrowHalfWidth gets dp plus the
     * angle. The anchor is copied, so later changes to the caller's Point do not move the arrow.
     * The path is rebuilt here only when bounds exist; otherwise onBoundsChange builds it later.
     */
    void setArrow(Point anchor, int width, int height, int size, double angle) {
        this.arrowSize = size;
        this.arrowHalfWidth = ButtonStyler.calculateArrowHalfWidth(angle, size / this.density);
        if (anchor != null) {
            this.anchor = new Point(anchor);
        }
        this.bounds = new Rect(0, 0, width, height);
        if (!getBounds().isEmpty()) {
            updatePath(getBounds());
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Fill comes before stroke so the outline lies on top of the filled area.
        if (fillPaint != null) {
            canvas.drawPath(path, fillPaint);
        }
        if (strokePaint != null) {
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps the path matched to the new bounds before the next draw.
        updatePath(bounds);
    }

    /**
     * Update the path drawn when the bounds or the pin location changes
     */
    private void updatePath(Rect bounds) {
        // The body first shrinks by arrowSize on every side; the switch below then pushes the
        // arrow's side further in to leave room for the arrow.
        int left = bounds.left + arrowSize;
        int right = bounds.right - arrowSize;
        int top = bounds.top + arrowSize;
        int bottom = bounds.bottom - arrowSize;

        try {
            // The shader or color is reapplied on each rebuild. When createGradient returns null,
            // a solid background color is used instead. Any failure is logged and leaves the paint
            // as it was.
            if (gradient != null) {
                LinearGradient linearGradient = ButtonStyler.createGradient(gradient, this.bounds);
                if (linearGradient != null) {
                    fillPaint.setShader(linearGradient);
                } else {
                    fillPaint.setColor(Color.parseColor(backgroundColor));
                }
            } else {
                fillPaint.setColor(Color.parseColor(backgroundColor));
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to set the bg_color", null);
        }

        // Moves the arrow side 1.5 times arrowSize from the bounds edge. For example, with
        // arrowSize 20 and a RIGHT arrow, left becomes bounds.left + 30.
        switch (arrowSide) {
            case RIGHT:
                left = (bounds.left + (int) (arrowSize * 1.5f));
                break;
            case LEFT:
                right = (bounds.right - (int) (arrowSize * 1.5f));
                break;
            case TOP:
                bottom = (bounds.bottom - (int) (arrowSize * 1.5f));
                break;
            case BOTTOM:
                top = (bounds.top + (int) (arrowSize * 1.5f));
        }

        // The inner lines mark where the corner curves begin; the arrow base is kept off them.
        float bottomInnerLineY = bottom - radius;
        float rightInnerLineX = right - radius;
        float topInnerLineY = top + radius;
        float leftInnerLineX = left + radius;

        // The tip is copied from the anchor on every rebuild, so nudges from earlier rebuilds do
        // not build up.
        arrowPoint.set(anchor.x, anchor.y);

        // Side arrows slide along y, and top or bottom arrows slide along x. A point outside the
        // body span is not nudged; it is clamped below. Example: top 20, bottom 200, radius 10,
        // arrowHalfWidth 15, anchor.y 170: 170+20+15=205 is above 190, so y becomes 190-15-20=155.
        if (arrowSide == ArrowSide.RIGHT || arrowSide == ArrowSide.LEFT) {
            if (arrowPoint.y < top || arrowPoint.y > bottom) {
                // No adjust needed
            } else if (arrowPoint.y + top + arrowHalfWidth > bottomInnerLineY) {
                // Too close to the bottom :s
                arrowPoint.y = (int) (bottomInnerLineY - arrowHalfWidth - top);
            } else if (arrowPoint.y + top - arrowHalfWidth < topInnerLineY) {
                // Too close to the top :s
                arrowPoint.y = (int) (topInnerLineY + arrowHalfWidth - top);
            }
        } else {
            if (arrowPoint.x < left || arrowPoint.x > right) {
                // No adjust needed
            } else if (arrowPoint.x + left + arrowHalfWidth > rightInnerLineX) {
                // Too close to the right :s
                arrowPoint.x = (int) (rightInnerLineX - arrowHalfWidth - left);
            } else if (arrowPoint.x + left - arrowHalfWidth < leftInnerLineX) {
                // Too close to the left :s
                arrowPoint.x = (int) (leftInnerLineX + arrowHalfWidth - left);
            }
        }

        // Clamps the tip into the body rectangle; for example x 5 with left 20 becomes 20.
        if (arrowPoint.x < left)
            arrowPoint.x = left;
        if (arrowPoint.x > right)
            arrowPoint.x = right;
        if (arrowPoint.y < top)
            arrowPoint.y = top;
        else if (arrowPoint.y > bottom)
            arrowPoint.y = bottom;

        path.reset();

        // Gravity is compared by equality, so only exactly CENTER_HORIZONTAL or LEFT applies.
        // Centered bubbles move the tip left by padding.left, and left-aligned ones move it right
        // by inset.
        if (gravity == Gravity.CENTER_HORIZONTAL) {
            if (padding.left > 0) {
                arrowPoint.x -= padding.left;
            }
        }
        if (gravity == Gravity.LEFT && padding.left > 0) {
            arrowPoint.x += inset;
        }
        // Top side - always a simple straight line.
        path.moveTo(left + radius, top);

        // minVal is 16dp in pixels. lXPos1 is the distance from the left edge to the base's left
        // end, and lXPos2 the distance from the right edge to the base's right end. When the base
        // ends within 16dp of the right edge, minFix moves the whole top or bottom arrow 16dp to
        // the left.
        int minVal = dpToPx(16), minFix = 0, lXPos1 = Math.abs(left - arrowPoint.x - arrowHalfWidth), lXPos2 = Math.abs(right - (arrowPoint.x + arrowHalfWidth));
        if (lXPos2 < minVal) {
            minFix = -minVal;
        }
        // val1 and val3 are the base ends and val2 is the tip shift, all added to left. Example
        // with minVal 16, left 20, right 300, x 100, half-width 15: lXPos1 is 95 and lXPos2 is
        // 185, so minFix is 0, val1 is 85, val2 is 0 and val3 is 115. The base runs from 105 to
        // 135 and the tip sits at 120.
        int val1 = lXPos1 < minVal ? (minVal) : (arrowPoint.x - arrowHalfWidth + minFix), val2 = lXPos1 < minVal ? (minVal) : minFix, val3 = lXPos1 < minVal ? (minVal + arrowPoint.x + arrowHalfWidth) : (arrowPoint.x + arrowHalfWidth + minFix);
        // Arrow if Bottom
        if (arrowSide == ArrowSide.BOTTOM) {
            // ArrowSide.BOTTOM draws on the top edge, where the switch moved top down; the tip
            // reaches bounds.top and crosses the gap.
            path.lineTo((left + val1), top);
            path.lineTo((left + val2 + arrowPoint.x), bounds.top);
            path.lineTo((left + val3), top);
        }

        // The outline runs clockwise: top, right, bottom, left. Each arrow is inserted on its edge
        // as the trace passes it.
        path.lineTo(right - radius, top);
        path.quadTo(right, top, right, top + radius);

        // Arrow if Left
        if (arrowSide == ArrowSide.LEFT) {
            // ArrowSide.LEFT draws on the right edge, matching the switch that narrowed right; the
            // tip reaches bounds.right.
            path.lineTo(right, (top + arrowPoint.y - arrowHalfWidth));
            path.lineTo(bounds.right, (top + arrowPoint.y));
            path.lineTo(right, (top + arrowPoint.y + arrowHalfWidth));
        }
        path.lineTo(right, bottom - radius);
        path.quadTo(right, bottom, right - radius, bottom);

        // Arrow if Top
        if (arrowSide == ArrowSide.TOP) {
            // ArrowSide.TOP draws on the bottom edge. The base is traced from val3 back to val1
            // because this edge runs right to left.
            path.lineTo((left + val3), bottom);
            path.lineTo((left + val2 + arrowPoint.x), bounds.bottom);
            path.lineTo((left + val1), bottom);
        }

        path.lineTo(left + radius, bottom);
        path.quadTo(left, bottom, left, bottom - radius);

        // Arrow if Right
        if (arrowSide == ArrowSide.RIGHT) {
            // ArrowSide.RIGHT draws on the left edge, tracing bottom to top, with the tip at
            // bounds.left.
            path.lineTo(left, (top + arrowPoint.y + arrowHalfWidth));
            path.lineTo(bounds.left, (top + arrowPoint.y));
            path.lineTo(left, (top + arrowPoint.y - arrowHalfWidth));
        }

        path.lineTo(left, top + radius);
        // Ends exactly at the moveTo start, so the outline is shut without a close() call.
        path.quadTo(left, top, left + radius, top);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the fill color is.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Converts using the display metrics of the SDK controller's context and truncates toward
     * zero.
     */
    protected int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, SDKController.getInstance().getContext().getResources().getDisplayMetrics());
    }
}
