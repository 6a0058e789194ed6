// Stand-in for Instabug's InstabugInternalTrackingDelegate (SDK code, not served): follows the
// activities of the application it is started with and knows the one in front.
package com.instabug.library.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.instabug.library.Instabug;

import java.lang.ref.WeakReference;

public final class InstabugInternalTrackingDelegate implements Application.ActivityLifecycleCallbacks {
    private static InstabugInternalTrackingDelegate instance;

    private WeakReference<Activity> current = new WeakReference<>(null);

    private InstabugInternalTrackingDelegate() {
    }

    private Application followed;

    /** The delegate; it follows the SDK's application, if there is one yet (a new one once the SDK has it). */
    public static synchronized InstabugInternalTrackingDelegate getInstance() {
        if (instance == null) {
            instance = new InstabugInternalTrackingDelegate();
        }
        Context context = Instabug.getApplicationContext();
        if (context instanceof Application && context != instance.followed) {
            instance.followed = (Application) context;
            instance.followed.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /** The resumed activity, or null when none is in front. */
    public Activity getTargetActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
