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

    /** Lays [root] out at a phone's size (1080 x 2000 px), as the screen draws it. */
    public static void layOutAsPhone(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
    }

    /** Where [view] lies in [root] (after a layout pass). */
    public static Rect bounds(View root, View view) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) root).offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    /** Whether [view] is shown with a size, wholly inside [root]'s bounds, as a user can read or tap it. */
    public static boolean inside(View root, View view) {
        Rect rect = bounds(root, view);
        return view.isShown() && !rect.isEmpty() && rect.left >= 0 && rect.top >= 0
                && rect.right <= root.getWidth() && rect.bottom <= root.getHeight();
    }
}
