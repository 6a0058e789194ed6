package o;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * This class allows you assign a drop shadow to text inside of an {@link android.text.Spannable}.
 */
public class ShadowSpan extends CharacterStyle implements Facade {
  private final float dx;
  private final float dy;
  private final float radius;
  private final int color;

  /**
   * Offsets and radius go straight to setShadowLayer. A radius of 0 removes the shadow layer.
   */
  public ShadowSpan(float dx, float dy, float radius, int color) {
    this.dx = dx;
    this.dy = dy;
    this.radius = radius;
    this.color = color;
  }

  /**
   * Applied each time the text is drawn, so the shadow follows the span's range.
   */
  @Override public void updateDrawState(TextPaint tp) {
    tp.setShadowLayer(radius, dx, dy, color);
  }
}
