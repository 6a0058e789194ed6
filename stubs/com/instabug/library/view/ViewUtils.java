// Stand-in for Instabug's ViewUtils (SDK code, not served): view measurement helpers; only the members
// this app calls.
package com.instabug.library.view;

import android.content.Context;
import android.util.TypedValue;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** [dp] in pixels on the screen of [context], rounded to the nearest pixel. */
    public static int convertDpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
