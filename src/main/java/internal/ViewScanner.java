package internal;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import o.ElementFinder;

/**
 * Scans the host screen for the flows SDK: lists its elements (through the SDK's element finder)
 * and finds the chain of elements a flow is anchored to, looking up to searchDepth levels under the
 * content (0: no limit).
 */
public class ViewScanner {
    private final ElementFinder finder;

    public ViewScanner(ElementFinder finder) {
        this.finder = finder;
    }

    public void scanViews(Activity activity, ViewNamesCallback callback) {
        finder.collectElements(activity, callback::onViewNames);
    }

    /** Each route is looked up under the one before it; null to the callback when one is missing. */
    public void findTargets(Activity activity, int searchDepth, List<String> routes, TargetBoundsCallback callback) {
        List<View> found = new ArrayList<>();
        View root = activity.findViewById(android.R.id.content);
        for (String route : routes) {
            View view = ViewFinder.findView(activity, root, route);
            if (view == null || (searchDepth > 0 && depth(root, view) > searchDepth)) {
                callback.onResult(null);
                return;
            }
            found.add(view);
            root = view;
        }
        callback.onResult(new TargetNodes(found));
    }

    private static int depth(View root, View view) {
        int depth = 0;
        for (Object at = view; at != root && at instanceof View; at = ((View) at).getParent()) depth++;
        return depth;
    }
}
