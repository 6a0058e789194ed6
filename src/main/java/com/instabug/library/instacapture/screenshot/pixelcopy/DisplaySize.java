/*
 * Measures the size used for a screenshot bitmap: the display's real size, with any left cutout
 * taken off the width. Width and height stay 0 when the activity, display, resources or display
 * metrics are null.
 */
package com.instabug.library.instacapture.screenshot.pixelcopy;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

import com.instabug.library.util.ScreenUtility;

public class DisplaySize {
    public int width;
    public int height;

    public DisplaySize(Activity activity) {
        if (activity == null) {
            return;
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        if (display == null) {
            return;
        }

        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return;
        }

        Point screenSize = getRealSize(activity.getWindowManager().getDefaultDisplay());
        // Example: a real width of 1080 with a left cutout of 80 gives a width of 1000, while the
        // height is kept whole.
        width = screenSize.x - ScreenUtility.getLeftCutoutIfApplicable(activity);
        height = screenSize.y;
    }

    private Point getRealSize(Display display) {
        Point point = new Point();
        if (display == null) {
            return point;
        }

        display.getRealSize(point);
        return point;
    }
}
