package internal;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import o.PlotlineSdk;
import o.ViewLocator;

/**
 * Finds the host views flows are anchored to: a view whose element id (tag or resource entry name)
 * is the target, under a given root; and whether a view found lies under a dialog shown over it.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The fragments of the activity on screen (empty when none). */
    public static List<Fragment> getFragments() {
        List<Fragment> fragments = PlotlineSdk.getInstance().getFragments();
        return fragments == null ? new ArrayList<>() : fragments;
    }

    public static android.view.View findView(android.app.Activity activity, View root, String elementId) {
        if (root == null || elementId == null) return null;
        View cached = ViewSearchCache.get(elementId);
        if (cached != null && cached.isAttachedToWindow()
                && elementId.equals(ViewLocator.elementId(cached)) && isUnder(cached, root)) return cached;
        View found = find(root, elementId);
        if (found != null) ViewSearchCache.put(elementId, found);
        return found;
    }

    /** True when one of the covering views (of another fragment than the target's) overlaps the view. */
    public static boolean isCovered(View view, String targetFragment, List<View> coveringViews) {
        Rect target = new Rect();
        if (!view.getGlobalVisibleRect(target)) return true;
        for (View cover : coveringViews) {
            Rect over = new Rect();
            if (cover != view && !isUnder(view, cover) && cover.isShown() && cover.getGlobalVisibleRect(over) && Rect.intersects(target, over)) {
                return true;
            }
        }
        return false;
    }

    /** The views of the dialogs shown over the activity. */
    public static List<View> getCoveringViews() {
        List<View> views = new ArrayList<>();
        for (Fragment fragment : getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isVisible() && fragment.getView() != null) {
                views.add(fragment.getView());
            }
        }
        return views;
    }

    private static boolean isUnder(View view, View root) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) return true;
        }
        return false;
    }

    private static View find(View view, String elementId) {
        if (elementId.equals(ViewLocator.elementId(view))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), elementId);
                if (found != null) return found;
            }
        }
        return null;
    }
}
