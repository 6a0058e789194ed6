// Stand-in for Instabug's OrientationUtils (SDK code, not served): the current screen orientation.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static boolean isInLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
