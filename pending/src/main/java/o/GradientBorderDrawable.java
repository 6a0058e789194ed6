/*
 * Draws a rounded-rectangle border as a stroke painted with a vertical six-stop gradient, with
 * each stop composited over a tint colour, and reports a matching outline and padding. Setters
 * record their values, mark the shader dirty and invalidate, and draw rebuilds the LinearGradient
 * only when dirty. Changes to bounds, width, colours or tint therefore appear at the next draw.
 * The corner shape decides the behaviour: when isRounded holds, the stroke, the round-rect outline
 * and the padding apply; otherwise draw paints nothing and the outline comes from a path built by
 * PathBuilder. The nested constant state copies the current settings into a fresh drawable.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

class GradientBorderDrawable extends Drawable {
    private final PathBuilder pathBuilder = PathBuilder.create();
    private final Path outlinePath = new Path();
    private final Rect boundsRect = new Rect();
    private final RectF insetRect = new RectF();
    private final RectF boundsF = new RectF();
    private final Paint paint;
    private final StateHolder stateHolder = new StateHolder();
    /**
     * Package-visible so StateHolder can copy it. Padding and the gradient offset use this
     * unscaled width, while the paint's stroke width is scaled.
     */
    float borderWidth;
    /**
     * This is the tint colour that every gradient stop is composited over. It stays 0 until a tint
     * resolves a colour.
     */
    private int currentColor;
    private CornerShape cornerShape;
    private ColorStateList tint; // null if we shouldn't tint
    private int colorTop;
    private int colorMidTop;
    private int colorMidBottom;
    private int colorBottom;
    /**
     * Starts true so the first draw builds the shader.
     */
    private boolean dirty = true;

    GradientBorderDrawable(CornerShape cornerShape) {
        this.cornerShape = cornerShape;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderWidth(float borderWidth) {
        // Skips the invalidation when the width is unchanged.
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            // The stroke width is 1.3333 times borderWidth, so a borderWidth of 3 gives a stroke
            // of about 4.0.
            paint.setStrokeWidth(borderWidth * 1.3333F);
            dirty = true;
            invalidateSelf();
        }
    }

    void setTint(ColorStateList tint) {
        if (tint != null) {
            // Resolves the colour for the current state, falling back to the previous colour. A
            // null tint leaves currentColor as it was.
            currentColor = tint.getColorForState(getState(), currentColor);
        }
        this.tint = tint;
        dirty = true;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * The argument order puts bottom before mid-bottom. The shader is rebuilt with the new
     * colours on the next draw.
     */
    void setColors(int colorTop, int colorMidTop,
                   int colorBottom, int colorMidBottom) {
        this.colorTop = colorTop;
        this.colorMidTop = colorMidTop;
        this.colorBottom = colorBottom;
        this.colorMidBottom = colorMidBottom;
        dirty = true;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {

        if (dirty) {
            // The shader is rebuilt lazily, so several setter calls before one draw cost a single
            // rebuild.
            paint.setShader(createShader());
            dirty = false;
        }

        final float halfStroke = paint.getStrokeWidth() / 2;
        copyBounds(boundsRect);
        insetRect.set(boundsRect);
        // The radius is capped at half the bounds width, since insetRect is not yet inset here.
        // For example, a calculator radius of 80 on bounds 100 wide gives 50.
        float radius = Math.min(cornerShape.getCalculator().getRadius(getBoundsF()), insetRect.width() / 2);
        if (cornerShape.isRounded(getBoundsF())) {
            // The stroke is centred on the rectangle's edge, so insetting by half the stroke keeps
            // it inside the bounds. A stroke of 4 insets each side by 2.
            insetRect.inset(halfStroke, halfStroke);
            canvas.drawRoundRect(insetRect, radius, radius, paint);
        }

    }

    @Override
    public void getOutline(Outline outline) {
        if (cornerShape.isRounded(getBoundsF())) {
            // Unlike draw, the outline uses the calculator's radius uncapped and the full,
            // un-inset bounds.
            float radius = cornerShape.getCalculator().getRadius(getBoundsF());
            outline.setRoundRect(getBounds(), radius);
        } else {
            copyBounds(boundsRect);
            insetRect.set(boundsRect);
            pathBuilder.buildPath(cornerShape, 1, insetRect, outlinePath);
            // Only a convex path is set; a non-convex path leaves the outline untouched.
            if (outlinePath.isConvex()) {
                outline.setConvexPath(outlinePath);
            }
        }

    }

    @Override
    public boolean getPadding(Rect padding) {
        if (cornerShape.isRounded(getBoundsF())) {
            // The padding equals borderWidth rounded to the nearest int on all four sides. It
            // returns true even when the shape is not rounded and the padding is left as passed
            // in.
            int stroke = Math.round(borderWidth);
            padding.set(stroke, stroke, stroke, stroke);
        }
        return true;
    }

    /**
     * The same RectF is reused, so each call overwrites the rectangle returned by the previous
     * one.
     */
    protected RectF getBoundsF() {
        boundsF.set(getBounds());
        return boundsF;
    }

    public void setCornerShape(CornerShape cornerShape) {
        this.cornerShape = cornerShape;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return borderWidth > 0 ? -3 : -2; // TRANSLUCENT with a border, TRANSPARENT without
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The gradient spans bounds.top to bounds.bottom, and its stops depend on the height, so
        // new bounds need a new shader.
        dirty = true;
    }

    @Override
    public boolean isStateful() {
        return (tint != null && tint.isStateful()) || super.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        if (tint != null) {
            int newColor = tint.getColorForState(stateSet, currentColor);
            if (newColor != currentColor) {
                dirty = true;
                currentColor = newColor;
            }
        }
        if (dirty) {
            invalidateSelf();
        }
        // The return value can be true because of earlier pending changes, not only a tint colour
        // change.
        return dirty;
    }

    private Shader createShader() {
        Rect bounds = boundsRect;
        copyBounds(bounds);

        // For example, borderWidth 4 and height 200 give an offset of 0.02, so the stops fall at
        // 0, 0.02, 0.5, 0.5, 0.98 and 1. With a height of 0, float division yields an infinite or
        // NaN offset rather than an exception.
        float offset = borderWidth / (float) bounds.height();
        // The mid stops have their alpha set to 0, so each half fades to plain currentColor at the
        // middle. The two stops at 0.5 let the top and bottom halves meet without blending into
        // each other.
        int[] colors = new int[]{
                ColorUtils.compositeColors(colorTop, currentColor),
                ColorUtils.compositeColors(colorMidTop, currentColor),
                ColorUtils.compositeColors(ColorUtils.setAlphaComponent(colorMidTop, 0), currentColor),

                ColorUtils.compositeColors(ColorUtils.setAlphaComponent(colorMidBottom, 0), currentColor),
                ColorUtils.compositeColors(colorMidBottom, currentColor),
                ColorUtils.compositeColors(colorBottom, currentColor)
        };
        float[] positions = new float[]{0, offset, 0.5F, 0.5F, 1F - offset, 1};

        // With x fixed at 0 the gradient runs vertically, and CLAMP repeats the end colours beyond
        // the bounds.
        return new LinearGradient(0, bounds.top, 0, bounds.bottom, colors, positions, Shader.TileMode.CLAMP);
    }

    @Override
    public ConstantState getConstantState() {
        return stateHolder;
    }

    /**
     * This returns a new instance with the same shape, width, colours and tint, so drawables made
     * from this state do not share mutable state.
     */
    class StateHolder extends ConstantState {
        @Override
        public Drawable newDrawable() {
            // As an inner class, the holder reads the outer drawable's fields at the time
            // newDrawable is called, not when the holder was created.
            GradientBorderDrawable drawable = new GradientBorderDrawable(cornerShape);
            drawable.setBorderWidth(borderWidth);
            drawable.setColors(colorTop, colorMidTop, colorBottom, colorMidBottom);
            // This is set before setTint because setTint uses currentColor as the fallback when
            // the new drawable's state has no matching entry.
            drawable.currentColor = currentColor;
            drawable.setTint(tint);
            return drawable;
        }

        @Override
        public int getChangingConfigurations() {
            // Reports no configuration-change flags.
            return 0;
        }
    }
}
