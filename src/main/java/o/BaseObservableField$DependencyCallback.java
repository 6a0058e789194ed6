/*
 * Static view-cleanup helpers: one unregisters a global layout listener, and the other removes a
 * view from its manager, skipping null arguments and ignoring any exception from the removal.
 */
package o;

import android.view.View;
import android.view.ViewManager;
import android.view.ViewTreeObserver;

public class BaseObservableField$DependencyCallback {
    public static void removeLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

    public static void removeViewSafely(ViewManager viewManager, View view) {
        if (viewManager != null && view != null) {
            try {
                viewManager.removeView(view);
            } catch (Exception ignored) {
            }
        }
    }
}
