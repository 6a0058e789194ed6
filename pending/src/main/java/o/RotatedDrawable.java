/*
 * Drawable wrapper that rotates or mirrors its inner drawable by a rotation in degrees and an EXIF
 * orientation code. onBoundsChange builds the transform from the new bounds and gives the inner
 * drawable those bounds mapped back through the inverse; draw then applies the same matrix to the
 * canvas. The intrinsic size swaps width and height for quarter turns. When rotation is not
 * positive and orientation is 0 or 1, each step passes through unchanged.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RotatedDrawable extends WrappingDrawable {
  private final Matrix inverse;
  
  private final RectF rotatedBounds;
  
  private int rotation;
  
  /**
   * Starts as identity and is rebuilt on each bounds change that is not a pass-through.
   */
  final Matrix transform;
  
  private int exifOrientation;
  
  public RotatedDrawable(Drawable drawable, int rotationDegrees, int orientation) {
    super(drawable);
    this.inverse = new Matrix();
    this.rotatedBounds = new RectF();
    this.transform = new Matrix();
    // Rounds toward zero to a multiple of 90, so 135 becomes 90 and -100 becomes -90.
    this.rotation = rotationDegrees - rotationDegrees % 90;
    // Codes outside 0 to 8 fall back to 0.
    this.exifOrientation = (orientation < 0 || orientation > 8) ? 0 : orientation;
  }
  
  @Override
  public void draw(Canvas canvas) {
    if (this.rotation <= 0 && (this.exifOrientation == 0 || this.exifOrientation == 1)) {
      super.draw(canvas);
    } else {
      // Saving and restoring to this count keeps the concatenated matrix from affecting later
      // drawing on the same canvas.
      int i = canvas.save();
      canvas.concat(this.transform);
      super.draw(canvas);
      canvas.restoreToCount(i);
    } 
  }
  
  @Override
  public int getIntrinsicWidth() {
    // For example, a rotation of 90 on a 100 by 50 source reports width 50 here and height 100
    // below.
    return (this.exifOrientation == 5 || this.exifOrientation == 7 || this.rotation % 180 != 0) ? super.getIntrinsicHeight() : super.getIntrinsicWidth();
  }
  
  @Override
  public int getIntrinsicHeight() {
    return (this.exifOrientation == 5 || this.exifOrientation == 7 || this.rotation % 180 != 0) ? super.getIntrinsicWidth() : super.getIntrinsicHeight();
  }
  
  @Override
  protected void onBoundsChange(Rect bounds) {
    Drawable drawable = getCurrent();
    int i = this.rotation;
    if (i <= 0 && (this.exifOrientation == 0 || this.exifOrientation == 1)) {
      drawable.setBounds(bounds);
      return;
    } 
    // Codes 2 and 4 mirror about the origin without a pivot. Codes 5 and 7 rotate 270 degrees
    // about the center and then mirror. Every other code, including 3, 6 and 8, rotates by the
    // stored degrees about the center.
    switch (this.exifOrientation) {
      case 2:
        this.transform.setScale(-1.0F, 1.0F);
        break;
      case 4:
        this.transform.setScale(1.0F, -1.0F);
        break;
      case 5:
        this.transform.setRotate(270.0F, bounds.centerX(), bounds.centerY());
        this.transform.postScale(1.0F, -1.0F);
        break;
      case 7:
        this.transform.setRotate(270.0F, bounds.centerX(), bounds.centerY());
        this.transform.postScale(-1.0F, 1.0F);
        break;
      default:
        this.transform.setRotate(i, bounds.centerX(), bounds.centerY());
        break;
    } 
    // The wrapped drawable gets the bounds mapped back through the inverse transform.
    this.inverse.reset();
    this.transform.invert(this.inverse);
    // For a 90-degree turn of bounds 0,0,100,50 with center 50,25, the inverse yields
    // 25,-25,75,75, so the forward rotation makes the content fill the original bounds.
    this.rotatedBounds.set(bounds);
    this.inverse.mapRect(this.rotatedBounds);
    // The int casts truncate any fractional edges.
    drawable.setBounds((int)this.rotatedBounds.left, (int)this.rotatedBounds.top, (int)this.rotatedBounds.right, (int)this.rotatedBounds.bottom);
  }
  
  @Override
  public void getTransform(Matrix matrix) {
    getParentTransform(matrix);
    // Pre-concatenating applies this drawable's transform to points before the parent's; an
    // identity transform is skipped.
    if (!this.transform.isIdentity())
      matrix.preConcat(this.transform); 
  }
}
