package internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Minimises a flow screen while its activity is in the background: the screen is hidden when the
 * activity pauses and shown again when it resumes, until the screen ends (dismiss).
 */
public class MinimizerManager implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private FlowManager.DialogHandle handle;
    private boolean minimized;

    public MinimizerManager(Activity activity, ScreenConfig config) {
        this.activity = activity;
    }

    /** Follows the activity for the shown screen. */
    public void attach(FlowManager.DialogHandle handle) {
        this.handle = handle;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /** The screen ended: stop following the activity. */
    public void dismiss() {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        handle = null;
        minimized = false;
    }

    @Override
    public void onActivityPaused(Activity paused) {
        if (paused == activity && handle != null && handle.isShowing()) {
            minimized = true;
            handle.dismiss();
        }
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        if (resumed == activity && handle != null && minimized) {
            minimized = false;
            handle.show();
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) dismiss();
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
