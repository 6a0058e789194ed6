package o;

import android.app.Activity;
import android.view.View;

import java.util.List;

import internal.JsonArrayCallback;

/**
 * Finds on-screen elements of the host app for the in-app flows SDK: lists them, keeps the visible
 * ones of a target list, and looks one up by fragment and element id (ViewElementFinder).
 */
public interface ElementFinder {
    void collectElements(Activity activity, JsonArrayCallback callback);

    void filterBindables(Activity activity, List<TargetElement> bindables, BindablesCallback callback);

    View findView(Activity activity, String fragmentId, String elementId);

    void findViewAsync(Activity activity, String fragmentId, String elementId, RectCallback callback);
}
