/*
 * Lets SDK code watch only the activity lifecycle moments it cares about, for example through
 * SDKController.registerForActivityCallbacks, without writing out every callback.
 */
package com.ixtelin.androidsdk.core.utils.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks with empty defaults; SDK parts override the moments they watch.
 */
public abstract class ActivityChangeListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Each of the seven callbacks is empty, so anything not overridden does nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
