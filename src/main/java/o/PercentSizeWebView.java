/*
 * WebView sized per axis either to a fixed dp value or to a percentage of the screen. Its measured
 * size comes only from updateSize, so the parent's measure specs don't limit it.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.WebView;

public class PercentSizeWebView extends WebView {
    public final Point size = new Point();
    private int width;
    private int height;
    private int widthPercent;
    private int heightPercent;

    public PercentSizeWebView(Context context, int width, int height, int widthPercent, int heightPercent) {
        super(context);
        this.width = width;
        this.height = height;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        // Scroll bars, fading edges and overscroll are turned off and the background made
        // transparent, so only the page content shows.
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setId(188293);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateSize();
        // super.onMeasure runs first, and its measured size is then replaced by the computed one.
        this.setMeasuredDimension(size.x, size.y);
    }

    // A fixed size in dp wins; otherwise the size is a percentage of the screen.
    public void updateSize(){
        if(width != 0){
            // Example: width 200 at a density of 2.0 gives 400 pixels; the cast drops any
            // fraction.
            size.x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    width, getResources().getDisplayMetrics());
        }else{
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Example: widthPercent 50 on a 1080-pixel-wide screen gives 540, and width and
            // widthPercent both 0 give 0.
            size.x = (int) (widthPercent*dm.widthPixels/100.f);
        }
        if(height != 0){
            size.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    height, getResources().getDisplayMetrics());
        }else{
            DisplayMetrics dm = getResources().getDisplayMetrics();
            size.y = (int) (heightPercent*dm.heightPixels/100.f);
        }
    }

}
