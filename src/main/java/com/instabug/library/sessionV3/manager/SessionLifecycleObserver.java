/*
 * Turns Android activity and memory callbacks into session foreground and background events sent
 * through SessionEventDispatcher, and passes activity create, resume and destroy notices on to the
 * rating detector. One static flag, inBackground, starts true, so the first resumed activity
 * dispatches an EnterForeground event, and each EnterBackground dispatch sets it back to true.
 * Background is signalled by the TRIM_MEMORY_UI_HIDDEN level, or by the activity count being zero
 * on stop or destroy while a foreground service is running. Callbacks with no work here delegate
 * to the listener interfaces' default implementations.
 */
package com.instabug.library.sessionV3.manager;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.instabug.library.Instabug;
import com.instabug.library.internal.lifecycle.ActivityLifecycleListener;
import com.instabug.library.internal.lifecycle.ComponentCallbacksListener;
import com.instabug.library.internal.video.ServiceUtils;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.di.SessionV3Dependencies;
import com.instabug.library.sessionV3.ratingDialogDetection.RatingDetector;
import com.instabug.library.tracking.ActivityCounter;

import kotlin.jvm.internal.Reflection;

public final class SessionLifecycleObserver implements ActivityLifecycleListener, ComponentCallbacksListener {
    public static final SessionLifecycleObserver INSTANCE = new SessionLifecycleObserver();
    /**
     * Static, so it is shared by every use of INSTANCE; it starts as true so that the first
     * onActivityResumed counts as entering the foreground.
     */
    private static boolean inBackground = true;

    private SessionLifecycleObserver() {}

    private void onEnterBackground() {
        SessionEventDispatcher.INSTANCE.dispatch(new SessionEvent.EnterBackground(false));
        inBackground = true;
    }

    private ActivityCounter getActivityCounter() {
        return ActivityCounter.Companion.get();
    }

    private RatingDetector getRatingDetector() {
        return SessionV3Dependencies.INSTANCE.getRatingDetector();
    }

    private void stopSessionIfServiceRunning() {
        Context applicationContext = Instabug.getApplicationContext();
        // A null application context counts as no foreground service, so nothing is dispatched.
        if (applicationContext != null ? ServiceUtils.hasForegroundServiceRunning(applicationContext) : false) {
            onEnterBackground();
        }
    }

    private void onEnterForeground() {
        SessionEventDispatcher.INSTANCE.dispatch(new SessionEvent.EnterForeground(false));
        inBackground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        getRatingDetector().onActivityCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The rating detector gets the activity's simple class name here and in onActivityResumed,
        // while onActivityCreated passes the Activity itself.
        getRatingDetector().onActivityDestroyed(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName());
        // The foreground-service check is made only once the activity counter reports zero; the
        // same check runs in onActivityStopped.
        if (getActivityCounter().getCount() == 0) {
            stopSessionIfServiceRunning();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleListener.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The flag stops resumes that move between activities from dispatching more
        // EnterForeground events; only the first resume after a background event does.
        if (inBackground) {
            onEnterForeground();
        }
        getRatingDetector().onActivityResumed(Reflection.getOrCreateKotlinClass(activity.getClass()).getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityLifecycleListener.DefaultImpls.onActivitySaveInstanceState(this, activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleListener.DefaultImpls.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (getActivityCounter().getCount() == 0) {
            stopSessionIfServiceRunning();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ComponentCallbacksListener.DefaultImpls.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ComponentCallbacksListener.DefaultImpls.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Android reports TRIM_MEMORY_UI_HIDDEN when all of the app's UI has gone out of view, so
        // this level alone is treated as entering the background and all other levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            onEnterBackground();
        }
    }
}
