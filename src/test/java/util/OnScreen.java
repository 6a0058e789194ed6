package util;

import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import org.robolectric.shadows.ShadowLooper;

/** Where views of a window (an activity's or a dialog's decor view) lie once it is laid out at the screen's size. */
public final class OnScreen {
    private OnScreen() {
    }

    /** Lays [window] out at the screen's size, as the device does; gives it back. */
    public static View layout(View window) {
        DisplayMetrics screen = window.getResources().getDisplayMetrics();
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return window;
    }

    /** A finger's tap on [view]'s middle, sent to its [window] (an activity's or a dialog's decor view) as the device sends it. */
    public static void tap(View window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Whether [view] and its parents are visible and it shows whole, with a size, inside its laid-out window. */
    public static boolean whole(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        Rect shown = bounds(view);
        return !shown.isEmpty() && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** The part of [view] that shows on screen (empty when none does). */
    public static Rect bounds(View view) {
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) shown.setEmpty();
        return shown;
    }

    /** Whether [view] is laid out with a size in the middle of its window (a pixel either way). */
    public static boolean centred(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return view.getWidth() > 0 && Math.abs(2 * at[0] + view.getWidth() - window.getWidth()) <= 1
                && Math.abs(2 * at[1] + view.getHeight() - window.getHeight()) <= 1;
    }

    /** Whether [sheet] lies along the screen's bottom edge across its width, as a bottom sheet does. */
    public static boolean alongBottom(View sheet) {
        DisplayMetrics screen = sheet.getResources().getDisplayMetrics();
        Rect shown = bounds(sheet);
        return shown.left == 0 && shown.right == screen.widthPixels && shown.bottom == screen.heightPixels;
    }

    /** Whether no two of [views] lie over one another on screen. */
    public static boolean apart(View... views) {
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                if (Rect.intersects(bounds(views[i]), bounds(views[j]))) return false;
            }
        }
        return true;
    }
}
