package util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks up views in a shown view tree, as a user finds them on screen. */
public final class Views {
    private Views() {
    }

    /** The first view of [type] under [view] (depth first), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first TextView under [view] (depth first) showing exactly [text], or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether [view] is shown whole inside the laid-out screen, with a size (nothing clips it). */
    public static boolean onScreen(View view) {
        Rect seen = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && !seen.isEmpty()
                && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /** Whether [view] is laid out with a size in the middle of its window (a pixel either way). */
    public static boolean centred(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return view.getWidth() > 0 && Math.abs(2 * at[0] + view.getWidth() - window.getWidth()) <= 1
                && Math.abs(2 * at[1] + view.getHeight() - window.getHeight()) <= 1;
    }

    /** Whether [view] shows whole on screen: it has a size and no parent (nor the window) cuts it off. */
    public static boolean shownWhole(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }
}
