package com.instabug.apm.util;

import android.util.DisplayMetrics;

/**
 * Screen-size helpers for APM: how much of the display a view covers.
 */
public final class ScreenSizeUtils {

    private ScreenSizeUtils() {
    }

    /**
     * The share (0..1) of the display area covered by a view of the given size; 0 when the display
     * size is unknown.
     */
    public static double calculateScreenPercentage(double width, double height, DisplayMetrics metrics) {
        if (metrics == null) {
            return 0;
        }
        double screenArea = (double) metrics.widthPixels * metrics.heightPixels;
        if (screenArea <= 0) {
            return 0;
        }
        return (width * height) / screenArea;
    }
}
