package internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import o.ApplicationHolder;

/**
 * Keeps the floating capture bar on the activity in front while the capture mode is on: each
 * activity that resumes gets the bar (FlowManager.attachFocusListener). start() begins following
 * the application's activities once.
 */
public final class FloatingButtonTracker implements Application.ActivityLifecycleCallbacks {
    private static FloatingButtonTracker instance;
    private Application following;

    private FloatingButtonTracker() {
    }

    public static synchronized FloatingButtonTracker getInstance() {
        if (instance == null) instance = new FloatingButtonTracker();
        return instance;
    }

    public synchronized void start() {
        Application app = ApplicationHolder.getApplication();
        if (app == null || app == following) return;
        following = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        FlowManager.attachFocusListener(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
