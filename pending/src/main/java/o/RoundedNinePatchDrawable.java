/*
 * Rounds a nine-patch by clipping the canvas to the rounded path and then letting the base class
 * draw the wrapped NinePatchDrawable. No border is drawn here. When shouldRound is false, the
 * wrapped drawable is drawn unclipped.
 */
package o;

import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

public class RoundedNinePatchDrawable extends BaseRoundedDrawable {
  public RoundedNinePatchDrawable(NinePatchDrawable drawable) {
    super(drawable);
  }

  @Override
  public void draw(Canvas canvas) {
    if (FrescoSystrace.isTracing()) {
      FrescoSystrace.beginSection("RoundedNinePatchDrawable#draw");
    }
    if (!shouldRound()) {
        super.draw(canvas);
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.endSection();
        }
        return;
    } else {
      updateTransform();
      updatePath();
      // updatePath runs first, so the clip uses the path for the current bounds.
      canvas.clipPath(path);
      super.draw(canvas);
    }
    if (FrescoSystrace.isTracing()) {
      FrescoSystrace.endSection();
    }
  }
}
