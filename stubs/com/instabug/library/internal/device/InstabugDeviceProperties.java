// Stand-in for Instabug's InstabugDeviceProperties (SDK code, not served): device class checks.
package com.instabug.library.internal.device;

import android.content.Context;
import android.content.res.Configuration;

public final class InstabugDeviceProperties {
    private InstabugDeviceProperties() {
    }

    /** A large or extra-large screen counts as a tablet. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
