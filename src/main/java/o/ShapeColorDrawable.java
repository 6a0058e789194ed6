/*
 * Draws a filled, solid-colour triangle across the drawable's width and height in place of
 * ColorDrawable's plain fill. The triangle path is rebuilt whenever the bounds change, and draw
 * builds it lazily if no bounds change has happened yet. Colour, alpha and colour filter all go to
 * one anti-aliased Paint, which getOpacity also inspects.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class ShapeColorDrawable extends ColorDrawable {
    private final int canvasColor;
    private Path path;
    private final Paint paint;
    private final int shapeType;

    /**
     * Paint flag 1 is Paint.ANTI_ALIAS_FLAG. shapeType selects which triangle buildPath traces.
     */
    ShapeColorDrawable(int color, int shapeType) {
        this.paint = new Paint(1);
        this.canvasColor = 0;
        this.paint.setColor(color);
        this.shapeType = shapeType;
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        buildPath(rect);
    }

    // Builds a triangle filling the bounds: type 0 points left, 1 up, 2 right, 3 down.
    private void buildPath(Rect rect) {
        synchronized (this) {
            this.path = new Path();
            int type = this.shapeType;
            // Coordinates use only width and height, starting at 0,0, so the triangle is placed at
            // the canvas origin, not at the bounds' left and top. Halves use integer division:
            // width 15 puts the apex at x 7. A shapeType outside 0 to 3 leaves the path empty, so
            // nothing is drawn.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type == 3) {
                            this.path.moveTo(0.0f, 0.0f);
                            this.path.lineTo((float) (rect.width() / 2), (float) rect.height());
                            this.path.lineTo((float) rect.width(), 0.0f);
                            this.path.lineTo(0.0f, 0.0f);
                        }
                    } else {
                        this.path.moveTo(0.0f, 0.0f);
                        this.path.lineTo((float) rect.width(), (float) (rect.height() / 2));
                        this.path.lineTo(0.0f, (float) rect.height());
                        this.path.lineTo(0.0f, 0.0f);
                    }
                } else {
                    this.path.moveTo(0.0f, (float) rect.height());
                    this.path.lineTo((float) (rect.width() / 2), 0.0f);
                    this.path.lineTo((float) rect.width(), (float) rect.height());
                    this.path.lineTo(0.0f, (float) rect.height());
                }
            } else {
                this.path.moveTo((float) rect.width(), (float) rect.height());
                this.path.lineTo(0.0f, (float) (rect.height() / 2));
                this.path.lineTo((float) rect.width(), 0.0f);
                this.path.lineTo((float) rect.width(), (float) rect.height());
            }
            this.path.close();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // canvasColor is fixed at 0, which is fully transparent, so with the default blend mode
        // this call leaves the canvas unchanged.
        canvas.drawColor(this.canvasColor);
        if (this.path == null) {
            buildPath(getBounds());
        }
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        if (this.paint.getColorFilter() != null) {
            return -3;
        }
        // Alpha is the top byte of the colour. 255 gives PixelFormat.OPAQUE (-1), 0 gives
        // TRANSPARENT (-2), and any value between, or any colour filter, gives TRANSLUCENT (-3).
        // Example: 0x80FF0000 has alpha 128, so the result is -3.
        int color = this.paint.getColor() >>> 24;
        if (color == 255) {
            return -1;
        }
        if (color != 0) {
            return -3;
        }
        return -2;
    }
}
