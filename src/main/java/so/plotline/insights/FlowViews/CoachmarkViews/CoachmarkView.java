package so.plotline.insights.FlowViews.CoachmarkViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * Full-window coachmark overlay: dims the window between windowTop and windowBottom except the
 * anchor's rect (anchorRect, in this view's coordinates). CoachmarkGlobalLayoutListener measures the
 * anchor after each layout pass and CoachmarkLayoutRunnable shows it.
 */
public class CoachmarkView extends FrameLayout {
    public final Rect anchorRect = new Rect();
    public int windowTop = 0;
    public int windowBottom = -1;
    public int dimColor = Color.parseColor("#99000000");
    public boolean layoutPending = false;
    public final Paint dimPaint = new Paint();

    public CoachmarkView(Context context) {
        super(context);
        setWillNotDraw(false);
        setFocusable(true);
        setVisibility(INVISIBLE);
    }

    /** True while a layout pass is being measured and the overlay is not shown for it yet. */
    public static boolean isLayoutPending(CoachmarkView view) {
        return view.layoutPending;
    }

    public static void onLayoutComplete(CoachmarkView view) {
        view.layoutPending = false;
    }

    /** Marks a layout pass as in flight until onLayoutComplete. */
    public void prepareLayout() {
        layoutPending = true;
    }

    public void showCoachmark() {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = windowTop;
        int bottom = windowBottom < 0 ? getHeight() : windowBottom;
        dimPaint.setColor(dimColor);
        int width = getWidth();
        canvas.drawRect(0, top, width, Math.max(top, anchorRect.top), dimPaint);
        canvas.drawRect(0, Math.min(bottom, anchorRect.bottom), width, bottom, dimPaint);
        canvas.drawRect(0, anchorRect.top, Math.max(0, anchorRect.left), anchorRect.bottom, dimPaint);
        canvas.drawRect(Math.min(width, anchorRect.right), anchorRect.top, width, anchorRect.bottom, dimPaint);
    }
}
