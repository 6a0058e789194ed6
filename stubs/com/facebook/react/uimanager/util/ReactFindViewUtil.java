// Stand-in for React Native's ReactFindViewUtil: tells listeners when views with watched nativeIDs are rendered.
package com.facebook.react.uimanager.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ReactFindViewUtil {
    private static final Map<OnMultipleViewsFoundListener, Set<String>> LISTENERS = new ConcurrentHashMap<>();
    private static final Map<View, String> NATIVE_IDS = new WeakHashMap<>();

    private ReactFindViewUtil() {
    }

    public interface OnMultipleViewsFoundListener {
        void onViewFound(View view, String nativeId);
    }

    public static void addViewsListener(OnMultipleViewsFoundListener listener, Set<String> ids) {
        LISTENERS.put(listener, new HashSet<>(ids));
    }

    public static void removeViewsListener(OnMultipleViewsFoundListener listener) {
        LISTENERS.remove(listener);
    }

    /** Gives {@code view} the nativeID prop JS set on it. */
    public static void setNativeId(View view, String nativeId) {
        synchronized (NATIVE_IDS) {
            NATIVE_IDS.put(view, nativeId);
        }
    }

    public static String getNativeId(View view) {
        synchronized (NATIVE_IDS) {
            return NATIVE_IDS.get(view);
        }
    }

    /** Called when a view was rendered: listeners watching its nativeID hear of it. */
    public static void notifyViewRendered(View view) {
        String nativeId = getNativeId(view);
        if (nativeId == null) {
            return;
        }
        for (Map.Entry<OnMultipleViewsFoundListener, Set<String>> entry : LISTENERS.entrySet()) {
            if (entry.getValue().contains(nativeId)) {
                entry.getKey().onViewFound(view, nativeId);
            }
        }
    }

    /** The view with {@code nativeId} at or below {@code root}, or null. */
    public static View findView(View root, String nativeId) {
        if (nativeId.equals(getNativeId(root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), nativeId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
