// Stand-in for Instabug's DisplayUtils (SDK code, not served): screen size of an activity's display.
package com.instabug.library.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getDisplayHeightInPx(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
