package common;

import android.app.Activity;

import java.lang.ref.WeakReference;

import o.ServiceConfig;

/**
 * Remembers the activity that last reached created, started or resumed. It is weakly held, so a
 * destroyed activity does not leak through the tracker.
 */
public class ActivityTracker implements ServiceConfig {
    private WeakReference<Activity> current = new WeakReference<>(null);

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public Activity getCurrentActivity() {
        return current.get();
    }
}
