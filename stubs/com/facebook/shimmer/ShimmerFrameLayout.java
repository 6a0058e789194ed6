// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a plain FrameLayout (no shimmer animation); only what this app's layouts and bindings use.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean started;

    /** Shimmer's startShimmer: the stand-in only records that the shimmer runs. */
    public void startShimmer() {
        started = true;
    }

    /** Shimmer's stopShimmer. */
    public void stopShimmer() {
        started = false;
    }

    /** Shimmer's isShimmerStarted. */
    public boolean isShimmerStarted() {
        return started;
    }
}
