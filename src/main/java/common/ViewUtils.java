package common;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.TypedValue;

/**
 * View helpers for the app's widgets: dp to pixel conversion and relative "time ago" labels.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** {@code dp} density-independent pixels in pixels on this device. */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A label such as "5 minutes ago" for {@code timeMillis}, relative to now. */
    public static String getRelativeTime(long timeMillis, Context context) {
        long now = System.currentTimeMillis();
        return DateUtils.getRelativeTimeSpanString(Math.min(timeMillis, now), now, DateUtils.MINUTE_IN_MILLIS).toString();
    }
    /** Shows the menu anchored at {@code anchor} (the context menu its screen registered for it), over {@code activity}. */
    public static boolean showAnchored(android.app.Activity activity, android.view.View anchor) {
        if (activity == null || activity.isFinishing()) return false;
        return anchor.showContextMenu();
    }
}
