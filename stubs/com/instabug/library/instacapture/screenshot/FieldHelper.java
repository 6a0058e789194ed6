// Stand-in for Instabug's FieldHelper: lists the app's window root views (read from the platform's
// window manager registry by reflection); only the members this app calls.
package com.instabug.library.instacapture.screenshot;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldHelper {
    private FieldHelper() {
    }

    /**
     * Root views bottom first (as the window manager holds them), skipping views whose id is in
     * excludedViewIds; empty when they can't be read.
     */
    @SuppressWarnings("unchecked")
    public static List<RootViewInfo> getRootViews(Activity activity, int[] excludedViewIds) {
        if (activity == null) {
            return Collections.emptyList();
        }
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field viewsField = globalClass.getDeclaredField("mViews");
            Field paramsField = globalClass.getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) viewsField.get(global));
            List<WindowManager.LayoutParams> params = new ArrayList<>((List<WindowManager.LayoutParams>) paramsField.get(global));
            List<RootViewInfo> result = new ArrayList<>();
            for (int i = 0; i < views.size() && i < params.size(); i++) {
                View view = views.get(i);
                if (view.getVisibility() != View.VISIBLE || isExcluded(view, excludedViewIds)) {
                    continue;
                }
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                result.add(new RootViewInfo(view, rect, params.get(i)));
            }
            return result;
        } catch (Exception | LinkageError e) {
            return Collections.emptyList();
        }
    }

    private static boolean isExcluded(View view, int[] ids) {
        if (ids == null) {
            return false;
        }
        for (int id : ids) {
            if (view.getId() == id) {
                return true;
            }
        }
        return false;
    }
}
