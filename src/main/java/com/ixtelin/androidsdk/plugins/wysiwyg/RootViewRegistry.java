/*
 * Reads every window root view in the process, with its layout params, from the platform's hidden
 * WindowManagerGlobal through reflection, leaving out ScreenshotOverlay windows. Reflection is set
 * up lazily on the first getWindowViews call and attempted only once. If any lookup fails, the
 * related field stays null and every later call returns null instead of throwing.
 */
package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

class RootViewRegistry {

    /**
     * Pairs one root view with the layout params stored at the same index in WindowManagerGlobal.
     */
    public static class RootViewInfo2 {
        final View view;
        final WindowManager.LayoutParams params;

        private RootViewInfo2(View view, WindowManager.LayoutParams params) {
            this.view = view;
            this.params = params;
        }
    }

    /**
     * Holds the WindowManagerGlobal singleton and the reflected fields for its view and params
     * lists; each stays null if its lookup failed.
     */
    private Object windowManagerGlobal;
    private boolean initialized;
    private Field viewsField;
    private Field paramsField;

    // Looks up the hidden WindowManagerGlobal and its view/params lists via reflection
    private void initReflection() {
        // The flag is set before the lookups, so a failed lookup is not retried on later calls.
        initialized = true;

        try {
            @SuppressLint("PrivateApi") final Class<?> clazz = Class.forName("android.view.WindowManagerGlobal");
            final Method getInstance = clazz.getMethod("getInstance");
            // getInstance is static, so it is invoked with a null receiver.
            windowManagerGlobal = getInstance.invoke(null);

            final Field viewsField = clazz.getDeclaredField("mViews");
            viewsField.setAccessible(true);
            this.viewsField = viewsField;

            final Field paramsField = clazz.getDeclaredField("mParams");
            paramsField.setAccessible(true);
            this.paramsField = paramsField;
        } catch (InvocationTargetException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (RuntimeException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (NoSuchFieldException ignored) {
        } catch (ClassNotFoundException ignored) {
        }

    }

    /**
     * Returns null when reflection is unavailable or the fields cannot be read; otherwise it
     * returns a list, which may be empty.
     */
    List<RootViewInfo2> getWindowViews() {
        if (!initialized) {
            initReflection();
        }
        if (windowManagerGlobal == null) {
            return null;
        }
        if (viewsField == null) {
            return null;
        }
        if (paramsField == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        final List<View> rootViews;
        @SuppressWarnings("unchecked")
        final List<WindowManager.LayoutParams> rootParams;
        try {
            rootViews = (List<View>) viewsField.get(windowManagerGlobal);
            rootParams = (List<WindowManager.LayoutParams>) paramsField.get(windowManagerGlobal);
        } catch (RuntimeException ignored) {
            // covers unexpected changes to types of collection
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
        final List<RootViewInfo2> result = new ArrayList<>();

        // The views list and the params list are indexed in parallel, so params i belongs to view
        // i.
        final int size = rootViews.size();
        for (int i = 0; i < size; i++) {
            // The SDK's own overlay windows are skipped so they are not reported as app windows.
            if (rootViews.get(i) instanceof ScreenshotOverlay) {
                continue;
            }
            result.add(new RootViewInfo2(rootViews.get(i), rootParams.get(i)));
        }

        return result;
    }
}
