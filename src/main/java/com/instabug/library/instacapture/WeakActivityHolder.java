/*
 * Keeps an activity without holding a strong reference to it. getActivity returns it only while it
 * is still reachable and neither finishing nor destroyed, and returns null otherwise.
 */
package com.instabug.library.instacapture;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * This class holds the activity in a weak reference.
 */
public final class WeakActivityHolder {

    private WeakReference activityRef;

    public WeakActivityHolder(Activity activity) {
        setActivity(activity);
    }

    public Activity getActivity() {
        if (activityRef == null) return null;

        Activity activity = (Activity) activityRef.get();
        // An activity that was collected, is finishing or is destroyed is reported as null.
        if (!isActivityAlive(activity)) {
            return null;
        }

        return activity;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private boolean isActivityAlive(Activity activity) {
        if (activity == null) return false;
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
