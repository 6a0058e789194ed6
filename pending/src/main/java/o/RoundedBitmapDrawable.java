/*
 * Draws a bitmap clipped to a rounded path by filling that path with a paint whose shader is the
 * bitmap, then stroking the border path. When shouldRound is false, including when the bitmap is
 * null, drawing goes to the wrapped BitmapDrawable. The path, borderPath, canvasMatrix,
 * shaderMatrix and border fields come from BaseRoundedDrawable.
 */
package o;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

import java.lang.ref.WeakReference;

/**
 * RoundedBitmapDrawable draws a bitmap clipped to a rounded path, with an optional border.
 */
public class RoundedBitmapDrawable extends BaseRoundedDrawable {
  private final Paint bitmapPaint = new Paint();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Bitmap bitmap;
  /**
   * Records which bitmap the current shader was built from, so a new shader is made only when this
   * reference is unset or points at a different bitmap.
   */
  private WeakReference<Bitmap> cachedBitmapRef;

  public RoundedBitmapDrawable(Resources res, Bitmap bitmap, Paint paint) {
    super(new BitmapDrawable(res, bitmap));
    this.bitmap = bitmap;
    if (paint != null) {
      bitmapPaint.set(paint);
    }
    // setFlags replaces the whole flag set, so any flags copied from the given paint end up as
    // anti-alias only.
    bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public void draw(Canvas canvas) {
    if (FrescoSystrace.isTracing()) {
      FrescoSystrace.beginSection("RoundedBitmapDrawable#draw");
    }
    if (!shouldRound()) {
        super.draw(canvas);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
        return;
    } else {
      // updateShader applies shaderMatrix when shaderTransformDirty is set, so the transform and
      // path are updated before it.
      updateTransform();
      updatePath();
      updateShader();

      // draw bitmap
      int saveCount = canvas.save();
      // The canvas matrix applies to both the bitmap path and the border path; restoreToCount
      // below undoes it.
      canvas.concat(canvasMatrix);
      canvas.drawPath(path, bitmapPaint);

      // draw border
      if (borderWidth > 0) {
        borderPaint.setStrokeWidth(borderWidth);
        // The border colour is combined with the bitmap paint's alpha, so setAlpha changes the
        // border as well.
        borderPaint.setColor(DrawableColors.multiplyColorAlpha(borderColor, bitmapPaint.getAlpha()));
        canvas.drawPath(borderPath, borderPaint);
      }
      canvas.restoreToCount(saveCount);
    }
    if (FrescoSystrace.isTracing()) {
      FrescoSystrace.endSection();
    }
  }

  @Override
  boolean shouldRound() {
    // A null bitmap always takes the unrounded path through the wrapped drawable.
    return super.shouldRound() && bitmap != null;
  }

  private void updateShader() {
    if (cachedBitmapRef == null || cachedBitmapRef.get() != bitmap) {
      cachedBitmapRef = new WeakReference<>(bitmap);
      bitmapPaint.setShader(
          new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
      // A freshly built shader has no local matrix yet, so the flag forces shaderMatrix onto it in
      // the next step.
      shaderTransformDirty = true;
    }
    if (shaderTransformDirty) {
      bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
      shaderTransformDirty = false;
    }
    // Bitmap filtering is set again on every draw from shouldFilterBitmap.
    bitmapPaint.setFilterBitmap(shouldFilterBitmap());
  }

  @Override
  public void setAlpha(int alpha) {
    super.setAlpha(alpha);
    // Compared after super.setAlpha, and invalidates only when the bitmap paint's alpha actually
    // changes.
    if (alpha != bitmapPaint.getAlpha()) {
      bitmapPaint.setAlpha(alpha);
      super.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    super.setColorFilter(colorFilter);
    // The rounded path is drawn with bitmapPaint rather than the wrapped drawable, so the filter
    // must be set on both.
    bitmapPaint.setColorFilter(colorFilter);
  }
}
