package o;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Looks up a host-app view by element id: a view whose tag or resource entry name is the id,
 * inside the fragment named by fragmentId (its tag or class name) or anywhere in the activity when
 * no fragment id is given.
 */
public final class ViewLocator {
    private ViewLocator() {
    }

    public static View findView(Activity activity, String fragmentId, String elementId) {
        if (activity == null || elementId == null) {
            return null;
        }
        View root = null;
        if (fragmentId != null && !fragmentId.isEmpty()) {
            List<Fragment> fragments = PlotlineSdk.getInstance().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.getView() != null && FragmentMatcher.matches(fragmentId, fragmentId(fragment))) {
                        root = fragment.getView();
                        break;
                    }
                }
            }
            if (root == null) {
                return null;
            }
        } else {
            root = activity.getWindow().getDecorView();
        }
        return find(root, elementId);
    }

    /** A fragment's id as the SDK reports it: its tag, or its class name without one. */
    public static String fragmentId(Fragment fragment) {
        return fragment.getTag() != null ? fragment.getTag() : fragment.getClass().getSimpleName();
    }

    /** The view's element id: its String tag, else its resource entry name (app ids only, not android:id/...), else null. */
    public static String elementId(View view) {
        if (view.getTag() instanceof String) {
            return (String) view.getTag();
        }
        if (view.getId() != View.NO_ID) {
            try {
                if (!"android".equals(view.getResources().getResourcePackageName(view.getId()))) {
                    return view.getResources().getResourceEntryName(view.getId());
                }
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return null;
    }

    private static View find(View view, String elementId) {
        if (elementId.equals(elementId(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), elementId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
