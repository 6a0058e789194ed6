/*
 * Draws a wrapped child drawable inside its bounds according to a scale mode and an optional focus
 * point. updateMatrix either stretches the child to the bounds or lays it out at its intrinsic
 * size and asks the scale mode for a matrix that maps that size into the bounds. Bounds changes,
 * child swaps, scale-mode changes and focus changes recompute the matrix at once. draw and
 * getTransform first call updateIfChanged to catch a changed child size or mode key. imageMatrix
 * is either null or the reused workMatrix, so each recompute overwrites it.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class FittedDrawable extends DelegatingDrawable {
    Scaling.ScaleMode scaleType;
    /**
     * Null means centered: updateMatrix then passes 0.5 for both focus coordinates.
     */
    PointF focusPoint = null;
    Matrix imageMatrix;
    private Matrix workMatrix = new Matrix();
    /**
     * Key last seen from a KeyProvider scale mode; setScaleType nulls it so the next check always
     * recomputes, since no non-null key equals null.
     */
    Object lastKey;
    /**
     * Child size the current matrix was built for, compared against the child on each check.
     */
    int intrinsicWidth = 0;
    int intrinsicHeight = 0;

    public FittedDrawable(Drawable drawableParent, Scaling.ScaleMode scaleType) {
        super(ArgumentChecks.checkNotNull(drawableParent));
        this.scaleType = scaleType;
    }

    @Override
    public Drawable setCurrent(Drawable newDrawableParent) {
        Drawable oldDrawable = super.setCurrent(newDrawableParent);
        updateMatrix();
        return oldDrawable;
    }

    public Scaling.ScaleMode getScaleType() {
        return scaleType;
    }

    public void setScaleType(Scaling.ScaleMode scaleType) {
        if (EqualityUtil.equal(this.scaleType, scaleType)) {
            return;
        }
        this.scaleType = scaleType;
        lastKey = null;
        updateMatrix();
        invalidateSelf();
    }

    public PointF getFocusPoint() {
        return focusPoint;
    }

    public void setFocusPoint(PointF focusPoint) {
        if (EqualityUtil.equal(this.focusPoint, focusPoint)) {
            return;
        }
        if (focusPoint == null) {
            this.focusPoint = null;
        } else {
            // The argument's values are copied into an owned PointF, so later changes to the
            // caller's point have no effect until it is set again.
            if (this.focusPoint == null) {
                this.focusPoint = new PointF();
            }
            this.focusPoint.set(focusPoint);
        }
        updateMatrix();
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        updateIfChanged();
        if (imageMatrix != null) {
            int savedCount = canvas.save();
            // With a matrix the child is laid out at its intrinsic size and may reach past the
            // bounds, so the clip comes first; restoreToCount undoes both the clip and the matrix.
            canvas.clipRect(getBounds());
            canvas.concat(imageMatrix);
            super.draw(canvas);
            canvas.restoreToCount(savedCount);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        updateMatrix();
    }

    // Recomputes the matrix when the scale mode's key or the child's intrinsic size has changed.
    private void updateIfChanged() {
        boolean changed = false;
        if (scaleType instanceof Scaling.KeyProvider) {
            Object key = ((Scaling.KeyProvider) scaleType).getKey();
            // A null key counts as a change every time, so such modes recompute on each draw.
            if (key == null || !key.equals(lastKey)) {
                changed = true;
            }
            lastKey = key;
        }
        if (intrinsicWidth != getCurrent().getIntrinsicWidth()
                || intrinsicHeight != getCurrent().getIntrinsicHeight()) {
            changed = true;
        }
        if (changed) {
            updateMatrix();
        }
    }

    void updateMatrix() {
        Drawable delegate = getCurrent();
        Rect bounds = getBounds();
        int vwidth = bounds.width();
        int vheight = bounds.height();
        intrinsicWidth = delegate.getIntrinsicWidth();
        intrinsicHeight = delegate.getIntrinsicHeight();
        // A child with no positive intrinsic size, one that already matches the bounds, and FIT_XY
        // are all stretched to the bounds with no matrix; for example, a 100x50 child in 100x50
        // bounds needs none.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            delegate.setBounds(bounds);
            imageMatrix = null;
        } else if (intrinsicWidth == vwidth && intrinsicHeight == vheight) {
            delegate.setBounds(bounds);
            imageMatrix = null;
        } else if (scaleType == Scaling.ScaleMode.FIT_XY) {
            delegate.setBounds(bounds);
            imageMatrix = null;
        } else {
            delegate.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            scaleType.getTransform(
                    workMatrix,
                    bounds,
                    intrinsicWidth,
                    intrinsicHeight,
                    focusPoint != null ? focusPoint.x : 0.5f,
                    focusPoint != null ? focusPoint.y : 0.5f);
            imageMatrix = workMatrix;
        }
    }

    @Override
    public void getTransform(Matrix matrix) {
        getParentTransform(matrix);
        updateIfChanged();
        if (imageMatrix != null) {
            // preConcat applies the image matrix before the parent transform, the same order draw
            // uses.
            matrix.preConcat(imageMatrix);
        }
    }
}
