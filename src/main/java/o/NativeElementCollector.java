/*
 * Walks the view tree depth-first, starting at the decor view. A view that is not VISIBLE is
 * skipped along with its whole subtree. Each qualifying view adds one JSON object to a single
 * array, which goes to the callback once the walk ends.
 */
package o;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import internal.JsonArrayCallback;

/**
 * Lists the activity's visible native views that carry an element id (tag or resource entry name),
 * each as {clientElementId, clientFragmentId, isWidget, position{x,y,width,height}} in window pixels,
 * the same shape ViewElementFinder gives web elements.
 */
public final class NativeElementCollector {
    private NativeElementCollector() {
    }

    public static void collect(Activity activity, JsonArrayCallback callback) {
        JSONArray elements = new JSONArray();
        if (activity != null && activity.getWindow() != null) {
            walk(activity, activity.getWindow().getDecorView(), elements);
        }
        // The callback is called synchronously. With a null activity or window it receives an
        // empty array.
        callback.onResult(elements);
    }

    private static void walk(Activity activity, View view, JSONArray elements) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = ViewLocator.elementId(view);
        // Views of zero size or without an id add no entry, but their children are still walked.
        if (id != null && view.getWidth() > 0 && view.getHeight() > 0) {
            RectF rect = DimensionUtils.getViewRectInWindow(view);
            if (DimensionUtils.isRectOnScreen(activity, rect, null)) {
                try {
                    JSONObject element = new JSONObject();
                    element.put("clientElementId", id);
                    // Native views have no fragment id, so this is always empty.
                    element.put("clientFragmentId", "");
                    // isWidget is true only when the id appears in the SDK's widget id set.
                    element.put("isWidget", PlotlineSdk.getInstance().getWidgetIds().contains(id));
                    JSONObject position = new JSONObject();
                    // The int casts truncate, so a left edge of 10.7 px becomes 10.
                    position.put("x", (int) rect.left);
                    position.put("y", (int) rect.top);
                    position.put("width", (int) rect.width());
                    position.put("height", (int) rect.height());
                    element.put("position", position);
                    elements.put(element);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(activity, group.getChildAt(i), elements);
            }
        }
    }
}
