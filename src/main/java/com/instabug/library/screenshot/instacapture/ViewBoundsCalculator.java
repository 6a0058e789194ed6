/*
 * Computes a view's rectangle in screen coordinates. getBounds delegates to getAbsoluteBounds,
 * which takes the rectangle getVisibleBounds returns and shifts it by the view's position on
 * screen.
 */
package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBoundsCalculator implements ViewBoundsProvider {

    public static final ViewBoundsCalculator INSTANCE = new ViewBoundsCalculator();

    private ViewBoundsCalculator() {

    }

    /**
     * Only the top and left of the starting rectangle are kept; bottom and right are rebuilt from
     * the view's full height and width. For example, a 100x40 view at screen location (10, 200)
     * with a starting rect of (0, 0, 0, 0) becomes (10, 200, 110, 240).
     */
    private final Rect getAbsoluteBounds(View view) {
        Rect visibleBounds = getVisibleBounds(view);
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int locY = location[1];
        visibleBounds.top += locY;
        visibleBounds.bottom = visibleBounds.top + view.getHeight();
        int locX = location[0];
        visibleBounds.left += locX;
        visibleBounds.right = visibleBounds.left + view.getWidth();

        return visibleBounds;
    }

    /**
     * A view that is not VISIBLE, or whose root is detached, gets an empty rectangle at (0, 0).
     */
    private final Rect getVisibleBounds(View view) {
        Rect localVisibleRect;
        // A root with no parent means the view is not attached to a
        // window.
        boolean shownAndAttached = view.getVisibility() == View.VISIBLE && view.getRootView().getParent() != null;
        View viewOrNull;
        if (shownAndAttached) {
            viewOrNull = view;
        } else {
            viewOrNull = null;
        }

        if (viewOrNull != null) {
            localVisibleRect = new Rect();
            boolean hasVisibleRect = view.getGlobalVisibleRect(localVisibleRect);
            if (hasVisibleRect) {
                localVisibleRect = null;
            }

            if (localVisibleRect != null) {
                return localVisibleRect;
            }
        }

        localVisibleRect = new Rect();

        return localVisibleRect;
    }

    @Override
    public Rect getBounds(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return getAbsoluteBounds(view);
    }

}
